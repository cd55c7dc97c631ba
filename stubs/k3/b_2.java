// Stand-in for Google datatransport internals (not served): obfuscated class b_2, only the members this code uses.
package k3;

public class b_2 {
    public b_2(Object... args) {
    }

    public static interface a_2 {
        Object k();
    }
}
