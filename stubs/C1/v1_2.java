// Stand-in for media3-session's internal MediaSessionStub (not public in the served package).
package C1;

import androidx.media3.session.MediaSession;

import java.util.List;

/**
 * Imitates media3's MediaSessionStub; here Z3 just returns the index, q3 returns null and N4 does
 * nothing.
 */
public class v1_2 {
    public int Z3(MediaSession.ControllerInfo controller, y1_2 player, int index) {
        return index;
    }

    public static void N4(M session, MediaSession.ControllerInfo controller, int seq, androidx.media3.session.SessionResult result) {
    }

    public static Object q3(s_2 session, MediaSession.ControllerInfo controller, int seq, g_2 task, Object postTask) {
        return null;
    }

    public interface b_2 {
        void e(y1_2 player, MediaSession.ControllerInfo controller);
    }

    public interface c_2 {
        void b(y1_2 player, MediaSession.ControllerInfo controller, List items);
    }

    public interface g_2 {
        Object n(M session, MediaSession.ControllerInfo controller, int seq);
    }
}
