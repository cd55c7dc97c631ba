// Stand-in for media3-session's internal MediaSessionImpl task host (not public in the served package): only the members this code uses.
package app.dispatch;

public class Task {
    public boolean isReleased() {
        return false;
    }

    public void applyResult(Session.ProcessingContext context, Session.Result result) {
    }
}
