// Stand-in for media3-session's internal controller/session plumbing (MediaControllerImplBase; not public in the served package): only the members this code uses.
package app.dispatch;

import android.view.Surface;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerEngine {
    public State playerState = new State();
    public WeakReference<Object> sessionRef = new WeakReference<>(null);
    public SurfaceHolderSink surfaceHolder;
    public WeakReference<Object> controllerRef = new WeakReference<>(null);
    public SurfaceHolderSink surfaceSink;

    public void dispatch(Session.ProcessingContext context, int seq, int command, Object task) {
    }

    public static Object wrap(Object action) {
        return action;
    }

    public int resolveIndex(Session.ProcessingContext context, PlaybackListener player, int index) {
        return index;
    }

    public int buildRequest(Session.ProcessingContext context, PlaybackListener player, int index) {
        return index;
    }

    public static class State {
        public Map trackGroupsById = new HashMap();
    }

    public static class SurfaceHolderSink {
        public SurfaceHolderSink(Surface surface) {
        }

        public SurfaceHolderSink(Surface surface, int width, int height) {
        }

        public void setFixedSize(int width, int height) {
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

    public interface CommandListener {
        void onCommand(Session.ProcessingContext context, int seq);
    }

    public interface ItemsCallback {
        void onItems(PlaybackListener player, Session.ProcessingContext context, List items);
    }

    public interface PlaybackCallback {
        void onSeek(PlaybackListener player, Session.ProcessingContext context);
    }
}
