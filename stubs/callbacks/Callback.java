// Stand-in for Firebase Cloud Messaging's message callback (Firebase is not served): only the members this code uses.
package callbacks;

public interface Callback {
    void onMessageReceived(Object message);
}
