// Stand-in for a media3-session internal task (MediaSessionLegacyStub queue update; not public in the served package).
package C1;

import androidx.media3.session.MediaSession;

import java.util.List;

public final class p0_2 implements Runnable {
    public p0_2(q0_2 owner, int index, List items, MediaSession.ControllerInfo controller) {
    }

    @Override
    public void run() {
    }
}
