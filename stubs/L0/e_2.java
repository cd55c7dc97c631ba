// Stand-in for media3-exoplayer's MetadataRenderer internals (the fields and methods used here are not public in the served package).
package L0;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;

/**
 * Every method here has an empty body or returns false, so enabling, starting, stopping or
 * rendering leaves the public fields unchanged, unlike media3's renderer, which records its state
 * and stream and reads samples.
 */
public class e_2 implements t0.j0_2 {
    public SampleStream F;
    public int y;
    public boolean K;
    public boolean f0;
    public int E;
    public long J;

    public e_2(Object output, Looper looper, MetadataDecoderFactory factory) {
    }

    public void b() {
    }

    public void F(RendererConfiguration configuration, Format[] formats, SampleStream stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId periodId) {
    }

    public boolean m() {
        return false;
    }

    public void C() {
    }

    public void j(long positionUs, long elapsedRealtimeUs) {
    }

    public void o(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId periodId) {
    }

    public void reset() {
    }

    public void V(long positionUs, boolean joining, boolean flag) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void l(int index, PlayerId playerId, Clock clock) {
    }

    public void u(Timeline timeline) {
    }

    public boolean e() {
        return false;
    }

    public void g() {
    }
}
