// Stand-in for Firebase In-App Messaging's Dagger settings provider (not served): only the members this app's code
// calls.
package provision;

import inject.Provider;

public class SettingsProvider implements Provider<Object> {
    @Override
    public Object get() {
        return null;
    }
}
