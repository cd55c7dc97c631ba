// Stand-in for media3-session's internal MediaSessionLegacyStub (not public in the served package).
package C1;

import androidx.media3.session.MediaSession;

import java.util.List;

/**
 * Imitates media3's MediaSessionLegacyStub; H and D have empty bodies here.
 */
public class n0_2 {
    public M i;
    public Object o;
    public Object q;

    public void H(int command, Object task, androidx.media3.session.legacy.MediaSessionManager.RemoteUserInfo remoteUserInfo, boolean checkPermission) {
    }

    public static void D(Object session, List queue) {
    }

    public final class e_2 {
        public final n0_2 this$0 = n0_2.this;
    }

    public interface g_2 {
        void a(MediaSession.ControllerInfo controller);
    }
}
