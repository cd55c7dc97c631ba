// Stand-in for a media3-session internal player action lambda (not public in the served package): it does nothing.
package app.dispatch;

public final class SessionAction {
    public SessionAction(int kind) {
    }
}
