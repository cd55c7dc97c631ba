// Stand-in for media3-exoplayer's internal playback stats reporter (not public in the served package): only the members this code uses.
package stats;

public class StatsReporter {
    public void report() {
    }
}
