/*
 * Holds three untyped values that each interface method casts to its own types. The media
 * callbacks forward load-completion and audio-format-change events to a listener. The async step
 * schedules a playlist update on the session's handler and returns a future. The string callback
 * builds a message and sends its serialized bytes.
 */
package C1;

import android.os.Handler;

import androidx.media3.common.Format;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

public final class p1_2 implements AsyncFunction, o4.f_2, Consumer, ListenerSet.Event {

    public final Object x;
    public final Object y;
    public final Object z;
    public p1_2(Object o1, Object o2, Object o3) {
        this.x = o1;
        this.y = o2;
        this.z = o3;
    }

    /**
     * x must be the event dispatcher, whose window index and period id are sent together with the
     * load info in y and the load data in z.
     */
    @Override
    public final void accept(Object obj) {
        ((MediaSourceEventListener) obj).onLoadCompleted(((MediaSourceEventListener.EventDispatcher) this.x).windowIndex, ((MediaSourceEventListener.EventDispatcher) this.x).mediaPeriodId, (LoadEventInfo) this.y, (MediaLoadData) this.z);
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        List list = (List) obj;

        M p = (M) this.x;
        Handler h = p.l;

        v1_2.c_2 item = (v1_2.c_2) this.z;
        MediaSession.ControllerInfo cb = (MediaSession.ControllerInfo) this.y;

        // Mode 0 of t0_2 passes the list to the item's b only when the session's k() returns
        // false.
        t0_2 dt = new t0_2(p, item, cb, list, 0);
        x_2 t2 = new x_2(p, cb, dt);

        SessionResult sr = new SessionResult(0);

        int sdkInt = Util.SDK_INT;
        SettableFuture o = SettableFuture.create();
        // Util.postOrRun runs L_2 inline when already on the handler's thread and posts it
        // otherwise. The new future is handed to L_2 and returned at once, so a posted task has
        // not run yet when the caller receives it.
        Util.postOrRun(h, new L_2(o, t2, sr, 2));
        return o;
    }

    @Override
    public final void b(Object obj) {
        String f = (String) obj;
        G5.C_2 c = (G5.C_2) this.x;
        c.getClass();

        // The static map i supplies the value keyed by z. That value is set on the builder for y
        // and the string, and the built message is serialized to bytes for c.a.e.
        w5.h_2 k = (w5.h_2) G5.C_2.i.get((w5.n_2.a_2) this.z);
        com.google.protobuf.v_2.a_2 r = c.a((K5.i_2) this.y, f);
        r.m();
        w5.a_2.B((w5.a_2) r.y, k);
        byte[] bytes = ((w5.a_2) r.j()).g();
        c.a.e(bytes);
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener dispatcher = (AnalyticsListener) obj;

        AnalyticsListener.EventTime info = (AnalyticsListener.EventTime) this.x;

        Format player  = (Format) this.y;

        DecoderReuseEvaluation calls  = (DecoderReuseEvaluation) this.z;

        dispatcher.onAudioInputFormatChanged(info, player, calls);
    }
}
