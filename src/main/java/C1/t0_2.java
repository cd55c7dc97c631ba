/*
 * Runnable with three behaviors chosen by the mode x, each reading the slots y, z, A and B as
 * different types. Mode 0 applies a list to the session's player through a listener. Mode 1 runs a
 * consumer on a future and reports the outcome through a settable future. Any other mode forwards
 * a load-completed event to a media source listener.
 */
package C1;

import android.util.Pair;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

public final class t0_2 implements Runnable {

    public final int x;

    public final Object y;
    public final Object z;
    public final Object A;
    public final Object B;
    public t0_2(Object o1, Object o2, Object o3, Object o4, int mode) {
        this.x = mode;
        this.y = o1;
        this.z = o2;
        this.A = o3;
        this.B = o4;
    }

    @Override
    public final void run() {
        switch (this.x) {
            case 0: {
                M task = (M) this.y;
                // Nothing happens when k() is true. Otherwise w runs before the player t is read
                // and passed, with the controller and the list, to b.
                if (!task.k()) {
                    task.w();

                    y1_2 playlist = task.t;

                    v1_2.c_2 playlistChangeListener = (v1_2.c_2) this.z;
                    MediaSession.ControllerInfo caller = (MediaSession.ControllerInfo) this.A;

                    playlistChangeListener.b(playlist, caller, (List) this.B);
                }
                return;
            }
            case 1: {
                Consumer func = (Consumer) this.A;
                ListenableFuture incomingFuture = (ListenableFuture) this.B;

                boolean cancelled = ((M) this.y).k();

                SettableFuture future = (SettableFuture) this.z;

                // The future is set to null both when k() is true and after accept returns. Any
                // Throwable from accept, including errors, becomes the future's exception instead
                // of escaping run.
                if (cancelled) {
                    future.set(null);
                } else {
                    try {
                        func.accept(incomingFuture);
                        future.set(null);
                    } catch (Throwable e) {
                        future.setException(e);
                    }
                }
                return;
            }
            default: {
                MediaSourceEventListener queue = ((t0.c0_2.a_2) this.y).this$0.i;

                Pair keyAndValue = (Pair) this.z;
                // The first value of the pair must be an Integer, since it is cast when passed on
                // as the window index.
                Object key = keyAndValue.first;
                MediaSource.MediaPeriodId callback = (MediaSource.MediaPeriodId) keyAndValue.second;

                LoadEventInfo handler = (LoadEventInfo) this.A;

                MediaLoadData param = (MediaLoadData) this.B;
                queue.onLoadCompleted((Integer) key, callback, handler, param);
                return;
            }
        }
    }
}
