// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class LoadManager, only the members this code uses.
package loader;

public class LoadManager {
    public LoadManager(Object... args) {
    }

    public static class Entry {
        public Entry(Object... args) {
        }
    }
}
