// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class PendingWork, only the members this code uses.
package pending;

public class PendingWork {
    public PendingWork(Object... args) {
    }

    public static class Entry {
        public Entry(Object... args) {
        }
    }
}
