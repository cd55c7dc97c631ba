// Stand-in for media3-extractor internals (not served): obfuscated class g_2, only the members this code uses.
package m1;

public class g_2 {
    public g_2(Object... args) {
    }

    public int b;
}
