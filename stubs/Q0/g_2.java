// Stand-in for media3-exoplayer internals (not served): obfuscated class g_2, only the members this code uses.
package Q0;

public class g_2 {
    public g_2(Object... args) {
    }

    public static interface a_2 {
        void l(float value);
    }
}
