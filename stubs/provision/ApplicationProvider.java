// Stand-in for Firebase In-App Messaging's Dagger application provider (not served): only the members this app's code
// calls.
package provision;

import inject.Provider;

public class ApplicationProvider implements Provider<Object> {
    @Override
    public Object get() {
        return null;
    }
}
