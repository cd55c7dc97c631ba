// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class j_2, only the members this code uses.
package A3;

public class j_2 {
    public j_2(Object... args) {
    }

    public static <T> T v(Object... args) {
        return null;
    }

    public static <T> T w(Object... args) {
        return null;
    }

    public static <T> T h(Object... args) {
        return null;
    }

    public static <T> T y(Object... args) {
        return null;
    }
}
