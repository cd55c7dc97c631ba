// Stand-in for media3-common internals (not served): obfuscated class f_2, only the members this code uses.
package p0;

public class f_2 {
    public f_2(Object... args) {
    }

    public static boolean f(Object... args) {
        return false;
    }
}
