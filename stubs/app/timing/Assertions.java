// Stand-in for Firebase In-App Messaging's gRPC channel module (not served): only the members this app's code calls.
package app.timing;

public class Assertions {
}
