// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class p_2, only the members this code uses.
package G5;

public class p_2 implements w5.n_2 {
    public p_2(Object... args) {
    }

    public C_2 f;

    public K5.i_2 h;

    public boolean j;
}
