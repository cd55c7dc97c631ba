// Stand-in for Firebase In-App Messaging's Dagger subscriber provider (not served): only the members this app's code
// calls.
package provision;

import inject.Provider;

public class EventHubProvider implements Provider<Object> {
    @Override
    public Object get() {
        return null;
    }
}
