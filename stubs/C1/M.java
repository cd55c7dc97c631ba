// Stand-in for media3-session's internal MediaSessionImpl (not public in the served package).
package C1;

import android.os.Handler;
import android.os.RemoteException;

import androidx.media3.session.MediaSession;

import java.util.List;

/**
 * Imitates media3's internal MediaSessionImpl, but every method here is empty or returns false,
 * null or the controller it was given, so no session work happens.
 */
public class M {
    public final Object a = new Object();
    public Handler l;
    public y1_2 t;
    public n0_2 h;
    public boolean x;
    public Object e;

    protected M(Object... args) {
    }

    public void w() {
    }

    public boolean k() {
        return false;
    }

    public void g() {
    }

    public boolean j(MediaSession.ControllerInfo controller) {
        return false;
    }

    public void c(android.view.KeyEvent event, boolean doubleTap, boolean handled) {
    }

    public boolean i(MediaSession.ControllerInfo controller) {
        return false;
    }

    public void p(MediaSession.ControllerInfo controller) {
    }

    public void q(MediaSession.ControllerInfo controller) {
    }

    public Object o(MediaSession.ControllerInfo controller) {
        return null;
    }

    public Object m(MediaSession.ControllerInfo controller, List items) {
        return null;
    }

    public Object r(MediaSession.ControllerInfo controller, List items, int startIndex, long startPositionMs) {
        return null;
    }

    public MediaSession.ControllerInfo t(MediaSession.ControllerInfo controller) {
        return controller;
    }

    public static final class a_2 {
        public M this$0;
        public Object a;
    }

    public interface d_2 {
        void i(u_2.d_2 callback, int seq) throws RemoteException;
    }
}
