// Stand-in for media3-exoplayer internals (not served): obfuscated class StatsReporter, only the members this code uses.
package stats;

public class StatsReporter {
    public StatsReporter(Object... args) {
    }

    public static <T> T report(Object... args) {
        return null;
    }
}
