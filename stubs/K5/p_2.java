// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class p_2, only the members this code uses.
package K5;

public class p_2 {
    public p_2(Object... args) {
    }

    public K5.i_2 a;

    public Object b;
}
