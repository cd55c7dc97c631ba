/*
 * On success, treats the result as a list and runs a p0_2 task with it, the stored index and the
 * controller. A failure is ignored.
 */
package C1;

import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

public final class q0_2 implements FutureCallback {
    public final n0_2 z;
    public final MediaSession.ControllerInfo x;
    public final int y;

    public q0_2(n0_2 owner, MediaSession.ControllerInfo callback, int index) {
        this.z = owner;
        this.x = callback;
        this.y = index;
    }

    @Override
    public final void onSuccess(Object result) {
        List list = (List) result;
        M session = this.z.i;

        p0_2 runnable = new p0_2(this, this.y, list, this.x);
        session.getClass();
        // run is called directly, so the task runs on whatever thread completes the future.
        runnable.run();
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
