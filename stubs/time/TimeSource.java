// Stand-in for Firebase In-App Messaging's Clock (not served): only the members this app's code calls.
package time;

public interface TimeSource {
}
