// Stand-in for media3-session's internal MediaSessionImpl (not public in the served package): only the members this code uses.
package app.dispatch;

public class SessionImpl {
    public PlaybackListener player;
    public boolean playIfSuppressed;

    public void prepareCommand() {
    }

    public static boolean isSystemUiController(Session.ProcessingContext controller) {
        return false;
    }

    public void resolveController(Session.ProcessingContext controller) {
    }
}
