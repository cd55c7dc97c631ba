/*
 * Runs one deferred action chosen by kind: routing a key event from a controller to the media
 * session, scheduling an event on a transport backend looked up by name, completing a
 * SettableFuture after running x_2, reporting a DRM session manager error, or recording a new
 * audio input format. The four-argument constructor takes kind as its last parameter, while the
 * other constructor fixes kind at 1. All fields are final, so an instance always repeats the same
 * action each time run is called.
 */
package app.dispatch;

import android.util.Pair;
import android.view.KeyEvent;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;
import androidx.media3.session.legacy.MediaSessionManager;

import com.google.common.util.concurrent.SettableFuture;

import java.util.logging.Logger;

import C1.M;
import C1.c0_2;
import C1.n0_2;
import C1.o1_2;
import C1.x_2;

public final class TaskRunnable2 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * transportContext is accepted but not stored.
     */
    public TaskRunnable2(h3.a_2 receiver, c3.j_2 event, R.h_2 transportContext,
                          c3.h_2 callback)
    {
        this.kind = 1;
        this.target = receiver;
        this.arg = event;
        this.extra = callback;
    }

    @Override
    public final void run()
    {
        switch (kind) {
            case 0:
                M.a_2 keyHandler = (M.a_2) target;
                M session = keyHandler.this$0;
                MediaSession.ControllerInfo request = (MediaSession.ControllerInfo) arg;
                // When session.j accepts the controller, the key event goes to session.c;
                // otherwise the legacy stub is called with a RemoteUserInfo built from the
                // controller's package and uid, with pid -1.
                if (session.j(request)) {
                    session.c((KeyEvent) extra, false, false);
                } else {
                    MediaSessionManager.RemoteUserInfo remoteUserInfo = new MediaSessionManager.RemoteUserInfo(request.getPackageName(), -1, request.getUid());
                    n0_2 legacyStub = session.h;
                    legacyStub.H(1, new c0_2(legacyStub, 1), remoteUserInfo, true);
                }
                // keyHandler.a is cleared on both paths, once dispatch is done.
                keyHandler.a = null;
                return;
            case 1:
                c3.j_2 event = (c3.j_2) arg;
                String backendName = event.a;
                c3.h_2 callbackX = (c3.h_2) extra;
                h3.a_2 rtanContext = (h3.a_2) target;

                Logger LOGGER = h3.a_2.f;
                try {
                    d3.m_2 b = rtanContext.c.get(backendName);
                    // An unknown backend name logs a warning and hands callbackX the error;
                    // nothing is scheduled.
                    if (b == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        LOGGER.warning(message);
                        callbackX.a(new IllegalArgumentException(message));
                    } else {
                        // callbackX is passed through b.b before the o1_2 is queued on
                        // rtanContext.e.
                        o1_2 runnable = new o1_2(rtanContext, event,
                                b.b(callbackX));
                        rtanContext.e.l(runnable);
                    }
                } catch (Exception e) {
                    LOGGER.warning("Error scheduling event " + e.getMessage());
                    callbackX.a(e);
                }
                return;
            case 2:
                SettableFuture future = (SettableFuture) target;
                x_2 func = (x_2) arg;
                SessionResult result = (SessionResult) extra;
                // When the future is already cancelled, func is never run.
                if (future.isCancelled()) {
                    return;
                }
                // The result is set only after func returns; a Throwable from func fails the
                // future with that Throwable.
                try {
                    func.run();
                    future.set(result);
                } catch (Throwable t) {
                    future.setException(t);
                }
                return;
            case 3:
                t0.c0_2.a_2 receiver = (t0.c0_2.a_2) target;
                Pair args = (Pair) arg;
                // args.first is the window index and args.second the media period id passed with
                // the error.
                receiver.this$0.i.onDrmSessionManagerError((Integer) args.first, (MediaSource.MediaPeriodId)
                        args.second, (Exception) extra);
                return;
            default:
                v0.k.a_2 receiver1 = (v0.k.a_2) target;
                int i = Util.SDK_INT;
                t0.E_2 base = receiver1.b.this$0;
                // The format is stored in base.S first, and that field is what the listener
                // receives.
                base.S = (Format) arg;
                base.s.onAudioInputFormatChanged(base.S, (DecoderReuseEvaluation) extra);
                return;
        }
    }

    /**
     * kind comes last here: 0, 2 and 3 select those branches, and any value other than 0 to 3 runs
     * the audio-format branch.
     */
    public TaskRunnable2(Object target, Object arg, Object extra, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }
}
