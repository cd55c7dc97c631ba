// Stand-in for Firebase In-App Messaging's campaign listener (not served): only the members this app's code calls.
package messaging;

public interface CampaignListener {
}
