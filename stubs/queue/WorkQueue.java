// Stand-in for an obfuscated library work queue (not identifiable in the served packages): only the members this code uses.
package queue;

public class WorkQueue {
    public static class Item {
        public void process() {
        }
    }
}
