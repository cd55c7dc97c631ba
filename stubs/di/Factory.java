// Stand-in for Dagger's Factory as Firebase In-App Messaging's shaded copy names it (not served): only the members
// this app's code calls.
package di;

import inject.Provider;

public interface Factory<T> extends Provider<T> {
}
