// Stand-in for media3-session's internal MediaSessionImpl task host (not public in the served package): only the members this code uses.
package app.dispatch;

import android.os.Handler;

public class Task {
    public Handler handler;
    public PlaybackListener wrapper;

    public static void process(Task task) {
    }

    public void verifyThread() {
    }

    public Object handle(Session.ProcessingContext context, command.PendingCommand command) {
        return null;
    }

    public void process() {
    }

    public boolean isReleased() {
        return false;
    }

    public void applyResult(Session.ProcessingContext context, Session.Result result) {
    }
}
