// Stand-in for media3-session's internal controller/session plumbing (MediaControllerImplBase; not public in the served package): only the members this code uses.
package app.dispatch;

import android.view.Surface;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PlayerEngine {
    public State playerState = new State();
    public WeakReference<Object> sessionRef = new WeakReference<>(null);
    public SurfaceHolderSink surfaceHolder;

    public static class State {
        public Map trackGroupsById = new HashMap();
    }

    public static class SurfaceHolderSink {
        public SurfaceHolderSink(Surface surface) {
        }
    }

    /** The session task interface; the merged classes name its method execute or getRootItem, and each overrides one. */
    public interface SurfaceProvider {
        default Object execute(Task task, Session.ProcessingContext context, int command) {
            return null;
        }

        default Object getRootItem(SessionImpl session, Session.ProcessingContext context, int command) {
            return null;
        }
    }

    public interface Listener {
        void dispatchEvent(PlaybackListener player, Session.ProcessingContext context);
    }

    public interface ResultCallback {
    }
}
