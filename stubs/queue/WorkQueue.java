// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class WorkQueue, only the members this code uses.
package queue;

public class WorkQueue {
    public WorkQueue(Object... args) {
    }

    public static class Item {
        public Item(Object... args) {
        }
    }
}
