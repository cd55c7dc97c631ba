// Stand-in for a media3-session internal task (MediaSessionStub; not public in the served package): it does nothing.
package C1;

import androidx.media3.session.MediaSession;

public final class n1_2 {
    public n1_2(MediaSession.ControllerInfo controller, int seq) {
    }
}
