// Stand-in for Firebase In-App Messaging's impression store client (not served): only the members this app's code
// calls.
package messaging;

public class StoreClient {
}
