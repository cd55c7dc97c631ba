// Stand-in for media3-exoplayer internals (not served): obfuscated class PlaybackStatsTracker, only the members this code uses.
package stats;

public class PlaybackStatsTracker {
    public PlaybackStatsTracker(Object... args) {
    }

    public Object elapsedMs;

    public Object collector;
}
