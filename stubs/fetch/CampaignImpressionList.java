// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class CampaignImpressionList, only the members this code uses.
package fetch;

public class CampaignImpressionList {
    public CampaignImpressionList(Object... args) {
    }
}
