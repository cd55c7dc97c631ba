// Stand-in for media3-exoplayer's internal ExoPlayerImpl (not public in the served package).
package t0;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

public class E_2 {
    public MediaMetadata O;
    public MediaMetadata Q;
    public Internal l;
    public ListenerSet m;
    public Format S;
    public AnalyticsCollector s;
    public p0.b_2 C;

    public void d1() {
    }

    /** ExoPlayerImplInternal's playback thread handler. */
    public static class Internal {
        public HandlerWrapper D;
    }

    /** ExoPlayerImpl's ComponentListener. */
    public class b_2 {
        public final E_2 this$0 = E_2.this;
    }
}
