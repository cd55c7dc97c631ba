// Stand-in for an obfuscated library's pending-work entry (not identifiable in the served packages): only the members this code uses.
package pending;

public class PendingWork {
    public static class Entry {
    }
}
