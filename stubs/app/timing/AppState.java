// Stand-in for Firebase In-App Messaging's DataCollectionHelper (not served): only the members this app's code calls.
package app.timing;

public class AppState {
    public boolean isDataCollectionEnabled() {
        return false;
    }
}
