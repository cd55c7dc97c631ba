// Stand-in for Dagger's javax.inject Provider as Firebase In-App Messaging's shaded copy names it (not served): only
// the members this app's code calls.
package inject;

public interface Provider<T> {
    T get();
}
