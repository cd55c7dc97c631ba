// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class a_2, only the members this code uses.
package w5;

public class a_2 {
    public a_2(Object... args) {
    }

    public static <T> T B(Object... args) {
        return null;
    }

    public static <T> T g(Object... args) {
        return null;
    }

    public static <T> T A(Object... args) {
        return null;
    }
}
