// Stand-in for a media3-exoplayer analytics listener event lambda (not public in the served package): only the members this code uses.
package app.dispatch;

public final class ListenerEvent {
    public ListenerEvent(Object eventTime, int kind, byte marker) {
    }
}
