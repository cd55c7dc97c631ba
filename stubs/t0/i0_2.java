// Stand-in for media3-exoplayer's Renderer as seen by this code (the served interface has other members, and BaseRenderer's are final).
package t0;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;

/**
 * Declares only abstract signatures, with no bodies or default methods, so an implementing class
 * supplies every behaviour and these members say nothing about how the library's renderers act.
 */
public interface i0_2 {
    boolean G(long positionUs);

    MediaClock H();

    void b();

    void q();

    void F(RendererConfiguration configuration, Format[] formats, SampleStream stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId periodId) throws ExoPlaybackException;

    SampleStream A();

    int i();

    void z(int messageType, Object message);

    j0_2 v();

    boolean m();

    void C() throws M9.c_2;

    long n(long positionUs, long elapsedRealtimeUs);

    void j(long positionUs, long elapsedRealtimeUs);

    void o(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId periodId);

    void reset();

    void p(boolean flag, long positionUs) throws ExoPlaybackException;

    void r();

    void w(float currentSpeed, float targetSpeed);

    void start();

    void stop();

    void l(int index, PlayerId playerId, Clock clock);

    void u(Timeline timeline);

    boolean d();

    boolean e();

    int getState();

    long D();

    boolean E();

    void g();
}
