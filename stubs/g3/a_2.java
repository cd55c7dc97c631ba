// Stand-in for Google datatransport internals (not served): obfuscated class a_2, only the members this code uses.
package g3;

public class a_2 {
    public a_2(Object... args) {
    }

    public static <T> T c(Object... args) {
        return null;
    }

    public static <T> T a(Object... args) {
        return null;
    }

    public static <T> T b(Object... args) {
        return null;
    }
}
