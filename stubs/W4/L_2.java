// Stand-in for Guava internals (not served): obfuscated class L_2, only the members this code uses.
package W4;

public class L_2 {
    public L_2(Object... args) {
    }

    public static <T> T b(Object... args) {
        return null;
    }
}
