// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class ImpressionStore, only the members this code uses.
package inapp;

public class ImpressionStore {
    public ImpressionStore(Object... args) {
    }

    public <T> T getAllImpressions(Object... args) {
        return null;
    }

    public static fetch.CampaignImpressionList EMPTY_IMPRESSIONS;
}
