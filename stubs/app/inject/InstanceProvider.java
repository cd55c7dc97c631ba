// Stand-in for Firebase In-App Messaging display's shaded javax.inject Provider (not served): only the members this
// app's code calls.
package app.inject;

public interface InstanceProvider {
    Object get();
}
