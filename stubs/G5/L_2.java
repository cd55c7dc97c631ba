// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class L_2, only the members this code uses.
package G5;

public class L_2 {
    public L_2(Object... args) {
    }

    public static <T> T A(Object... args) {
        return null;
    }

    public <T> T B(Object... args) {
        return null;
    }
}
