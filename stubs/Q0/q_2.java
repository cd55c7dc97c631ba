// Stand-in for media3-exoplayer internals (not served): obfuscated class q_2, only the members this code uses.
package Q0;

public class q_2 {
    public s_2 b;
}
