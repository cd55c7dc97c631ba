// Stand-in for media3-common's ListenerSet internals (its thread field is private in the served package): only the members this code uses.
package util;

public class ListenerSet {
    public Thread thread;

    public void sendEvent(int eventFlag, Object event) {
    }
}
