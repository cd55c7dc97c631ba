// Stand-in for a media3-session internal task (MediaSessionImpl callback on the application thread; not public in the served package).
package C1;

import androidx.media3.session.MediaSession;

public final class x_2 implements Runnable {
    public x_2(M session, MediaSession.ControllerInfo controller, Runnable task) {
    }

    @Override
    public void run() {
    }
}
