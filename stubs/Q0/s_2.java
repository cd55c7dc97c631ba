// Stand-in for media3-exoplayer internals (not served): obfuscated class s_2, only the members this code uses.
package Q0;

public class s_2 {
    public s_2(Object... args) {
    }

    public float f;

    public <T> T c(Object... args) {
        return null;
    }
}
