/*
 * Subclass of M built with all-null arguments and both flags false. i accepts a controller
 * whenever the superclass does; otherwise it takes the shared lock a and returns false.
 */
package C1;

import androidx.media3.session.MediaSession;

public final class s_2 extends M {
    @Override
    public final boolean i(MediaSession.ControllerInfo caller) {
        if (super.i(caller)) {
            return true;
        }

        Object lock = a;
        synchronized (lock) {
            return false;
        }
    }

    @Override
    public final void p(MediaSession.ControllerInfo controller) {
        controller.getClass();

        synchronized (this) {
            throw null;
        }
    }

    protected s_2() {
        super(null, null, null, null, null, null, null, null, null, null, null, false, false);
    }
}
