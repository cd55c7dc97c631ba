// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class b_2, only the members this code uses.
package d6;

public class b_2 {
    public b_2(Object... args) {
    }

    public static <T> T B(Object... args) {
        return null;
    }
}
