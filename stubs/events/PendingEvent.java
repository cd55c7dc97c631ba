// Stand-in for the Firebase components object that an event lets go on (not served): only proceed(), which the
// library case of ActionDispatcher2 calls.
package events;

public class PendingEvent {

    public void proceed() {
    }
}
