// Stand-in for Firebase In-App Messaging's Dagger impression store client factory (not served): only the members this
// app's code calls.
package injection;

import inject.Provider;

public class StoreClientFactory implements Provider<Object> {
    @Override
    public Object get() {
        return null;
    }
}
