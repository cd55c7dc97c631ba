// Stand-in for media3-exoplayer internals (not served): obfuscated class j_2, only the members this code uses.
package Q0;

public class j_2 {
    public j_2(Object... args) {
    }

    public q_2 o1;

    public Object m0_3;

    public <T> T U0(Object... args) {
        return null;
    }
}
