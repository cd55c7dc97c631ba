/*
 * Handles the boolean outcome of a play request on session M. A true outcome either presses play
 * on the session's player t or, when playlistFollowing is false and mediaItemChanging is true,
 * hands a failed future to K_2 on E_2. A false outcome does nothing, and a failed request is only
 * logged.
 */
package app.dispatch;

import C1.E_2;
import C1.K_2;
import C1.M;
import androidx.media3.common.Player;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Receives the outcome of onPlayRequested: onSuccess on success, onFailure on failure.
 */
public final class PlayRequestCallback implements FutureCallback {

    public final M session;
    public final MediaSession.ControllerInfo request;
    public final boolean startPlayback;

    public PlayRequestCallback(M session, MediaSession.ControllerInfo request, boolean startPlayback)
    {
        this.session = session;
        this.request = request;
        this.startPlayback = startPlayback;
    }

    @Override
    public final void onSuccess(Object value)
    {
        // The value is unboxed from Boolean, so a null result throws NullPointerException here.
        if ((boolean) value) {
            M session = this.session;
            MediaSession.ControllerInfo request = this.request;

            boolean playlistFollowing = session.t.X(16) && session.t.O0() != null;
            boolean mediaItemChanging = session.t.X(31)
                    || session.t.X(20);

            MediaSession.ControllerInfo requestContext = session.t(request);
            Player.Commands.Builder requesterBuilder = new Player.Commands.Builder();
            // The command set holds only command 1 and is used only by the K_2 branch below.
            requesterBuilder.add(1);
            Player.Commands playbackRequest = requesterBuilder.build();

            boolean startPlayback = this.startPlayback;
            // Example: X(16) false and X(31) true takes this branch; X(16) true with O0() non-null
            // skips it, whatever X(31) and X(20) return.
            if (!playlistFollowing && mediaItemChanging) {
                // The future is already failed, so K_2 receives the UnsupportedOperationException
                // as soon as it is added, running through E_2.
                ListenableFuture future = Futures.immediateFailedFuture(new UnsupportedOperationException());

                K_2 biConsumer = new K_2(session, requestContext, startPlayback, playbackRequest);
                E_2 e = new E_2(session);
                Futures.addCallback(future, biConsumer, e);
                return;
            }
            // Reached when neither condition holds; the warning is logged, but play is still
            // pressed below.
            if (!playlistFollowing) {
                Log.w("MediaSessionImpl",
                        "Play requested without current MediaItem, but playback resumption prevented by missing available commands");
            }
            Util.handlePlayButtonAction(session.t);
            // session.q runs only when startPlayback was requested, and only after the play button
            // action.
            if (startPlayback) {
                session.q(requestContext);
            }
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Log.e("MediaSessionImpl", "Failed calling onPlayRequested", throwable);
    }
}
