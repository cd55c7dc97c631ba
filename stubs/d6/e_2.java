// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class e_2, only the members this code uses.
package d6;

public class e_2 {
    public e_2(Object... args) {
    }

    public static <T> T E(Object... args) {
        return null;
    }

    public <T> T B(Object... args) {
        return null;
    }

    public static <T> T D(Object... args) {
        return null;
    }

    public static <T> T z(Object... args) {
        return null;
    }

    public java.util.List C() {
        return java.util.Collections.emptyList();
    }
}
