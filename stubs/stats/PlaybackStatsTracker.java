// Stand-in for media3-exoplayer's internal playback stats tracker (not public in the served package): only the members this code uses.
package stats;

public class PlaybackStatsTracker {
    public long elapsedMs;
    public Collector collector;

    public interface Collector {
        void flush();
    }
}
