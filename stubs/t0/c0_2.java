// Stand-in for media3-exoplayer's internal MediaSourceList (not public in the served package).
package t0;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

public class c0_2 {
    public AnalyticsCollector i;

    public final class a_2 {
        public final c0_2 this$0 = c0_2.this;
    }
}
