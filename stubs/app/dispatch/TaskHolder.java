// Stand-in for a media3-session internal legacy-stub command holder (not public in the served package): only the members this code uses.
package app.dispatch;

public class TaskHolder {
    public SessionImpl session;

    public interface Callback {
        void execute(Session.ProcessingContext controller);
    }
}
