// Stand-in for media3-session's internal MediaSessionLegacyStub (not public in the served package): only the members this code uses.
package app.dispatch;

public class SessionStub {
    public Task sessionImpl;

    public void updateState() {
    }

    public void post(Runnable task) {
    }

    public interface Command {
        void run(androidx.media3.session.MediaSession.ControllerInfo controller);
    }
}
