// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class CampaignCache, only the members this code uses.
package inapp;

public class CampaignCache {
    public CampaignCache(Object... args) {
    }

    public static Object cachedResponse;
}
