package app.dispatch;

import C1.E_2;
import C1.K_2;
import C1.M;
import C1.u_2;

/**
 * Receives the outcome of onPlayRequested: b on success, c on failure.
 */
public final class PlayRequestCallback implements b5.k {

    public final M session;
    public final u_2.e_2 request;
    public final boolean startPlayback;

    public PlayRequestCallback(M session, u_2.e_2 request, boolean startPlayback)
    {
        this.session = session;
        this.request = request;
        this.startPlayback = startPlayback;
    }

    @Override
    public final void b(Object value)
    {
        // A false result leaves playback untouched.
        if ((boolean) value) {
            M session = this.session;
            u_2.e_2 request = this.request;

            boolean playlistFollowing = session.t.X(16) && session.t.O0() != null;
            boolean mediaItemChanging = session.t.X(31)
                    || session.t.X(20);

            u_2.e_2 requestContext = session.t(request);
            m0.G_2.a_2.a_3 requesterBuilder = new m0.G_2.a_2.a_3();
            requesterBuilder.a.a(1);
            m0.G_2.a_2 playbackRequest = requesterBuilder.b();

            boolean startPlayback = this.startPlayback;
            // This branch finishes asynchronously: the future is created already failed, the K_2
            // callback attached to it on E_2's executor takes over, and the code below is skipped.
            if (!playlistFollowing && mediaItemChanging) {
                b5.a_2 future = b5.l_2.F(new UnsupportedOperationException());

                K_2 biConsumer = new K_2(session, requestContext, startPlayback, playbackRequest);
                E_2 e = new E_2(session);
                future.a(new b5.l_2.a_2<>(future, biConsumer), e);
                return;
            }
            // Missing commands only log a warning; playback still proceeds below.
            if (!playlistFollowing) {
                p0.s_2.f("MediaSessionImpl",
                        "Play requested without current MediaItem, but playback resumption prevented by missing available commands");
            }
            p0.I_2.O(session.t);
            // q runs only when the request asked to start playback.
            if (startPlayback) {
                session.q(requestContext);
            }
        }
    }

    @Override
    public final void c(Throwable throwable) {
        // Failures are logged only; nothing is retried.
        p0.s_2.d("MediaSessionImpl", "Failed calling onPlayRequested", throwable);
    }
}
