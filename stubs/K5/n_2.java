// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class n_2, only the members this code uses.
package K5;

public class n_2 {
    public n_2(Object... args) {
    }

    public long c() {
        return 0L;
    }

    public static <T> T b(Object... args) {
        return null;
    }
}
