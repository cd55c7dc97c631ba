// Stand-in for media3-exoplayer's internal Loader (not public in the served package): only the members this code uses.
package loader;

public class LoadManager {
    public static class Entry {
        public void complete() {
        }
    }
}
