// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class u_2, only the members this code uses.
package G5;

public class u_2 {
    public u_2(Object... args) {
    }

    public p8.i_2 b;

    public p8.i_2 a() {
        return null;
    }
}
