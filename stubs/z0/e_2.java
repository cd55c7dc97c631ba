// Stand-in for an internal LruCache (not identified) (not served): only the members this app's code calls.
package z0;

public class e_2 {
    public e_2(int maxSize, float loadFactor, boolean accessOrder) {
    }
}
