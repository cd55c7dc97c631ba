// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class SourceManager, only the members this code uses.
package sources;

public class SourceManager {
    public SourceManager(Object... args) {
    }

    public static class SourceHandle {
        public SourceHandle(Object... args) {
        }
    }
}
