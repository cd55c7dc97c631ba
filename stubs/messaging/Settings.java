// Stand-in for Firebase In-App Messaging's settings (not served): only the members this app's code calls.
package messaging;

public class Settings {
}
