// Stand-in for Firebase In-App Messaging's event subscriber hub (not served): only the members this app's code calls.
package events;

public class EventHub {
    public void register(Object listener) {
    }
}
