package app.handlers;

import android.os.Looper;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import app.dispatch.IntValueConsumer;
import garrilor.app.activity.PlaylistLiveTvActivity;

/**
 * Runnable for deferred tasks.
 *
 * Mode 0 selects the item at {@code value} in PlaylistLiveTvActivity;
 * any other mode queues {@code value} as an event on the payload's
 * listener set and then hands it on.
 *
 * @see PlaylistLiveTvActivity for item selection
 */
public final class DeferredActivityTask implements Runnable {
    /**
     * 0 selects an item in the activity; any other value dispatches an event through the payload's
     * listener set.
     */
    public final int mode;
    public final Object payload;
    public final int value;

    /**
     * The argument order is value, mode, payload, which is not the field order.
     */
    public DeferredActivityTask(int value, int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final void run() {
        int value = this.value;
        Object payload = this.payload;
        switch (mode) {
            case 0: {
                int orientation = PlaylistLiveTvActivity.ORIENTATION_LANDSCAPE;
                ((PlaylistLiveTvActivity) payload).selectItem(value);
                return;
            }
            default: {
                // In any non-zero mode the payload must be a v0.k.a_2, or the cast throws.
                v0.k.a_2 loadListener = (v0.k.a_2) payload;
                int level = Util.SDK_INT;
                p0.b_2 listeners = loadListener.b.this$0.C;
                IntValueConsumer event = new IntValueConsumer(value);
                // must run on the listener set's own looper thread
                Assertions.checkState(Looper.myLooper() == listeners.b.m());
                listeners.f++;
                // The event is queued before c receives the value. Keep this order.
                listeners.b(new Q0.B_2(listeners, 3, event));
                Integer delayInMs = (Integer) listeners.d;
                listeners.c(value);
                return;
            }
        }
    }
}
