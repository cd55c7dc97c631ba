// Stand-in for Firebase In-App Messaging's programmatic trigger source (not served): only the members this app's code
// calls.
package messaging;

public class TriggerSource {
}
