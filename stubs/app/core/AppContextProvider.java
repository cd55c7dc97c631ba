// Stand-in for Firebase In-App Messaging display's application provider (not served): only the members this app's
// code calls.
package app.core;

import app.inject.InstanceProvider;

public class AppContextProvider implements InstanceProvider {
    @Override
    public Object get() {
        return null;
    }
}
