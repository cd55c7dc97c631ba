// Stand-in for Firebase In-App Messaging's impression listener (not served): only the members this app's code calls.
package messaging;

public class ImpressionListener {
    public ImpressionListener(ImpressionController controller) {
    }
}
