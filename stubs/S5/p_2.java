// Stand-in for Firebase Cloud Messaging internals (not served): obfuscated class p_2, only the members this code uses.
package S5;

public class p_2 {
    public p_2(Object... args) {
    }
}
