// Stand-in for media3-exoplayer internals (not served): obfuscated class p_2, only the members this code uses.
package y0;

public class p_2 {
    public p_2(Object... args) {
    }
}
