// Stand-in for media3-exoplayer's internal MediaSourceList (not public in the served package): only the members this code uses.
package sources;

public class SourceManager {
    public static class SourceHandle implements engine.Restartable {
        public void restart() {
        }
    }
}
