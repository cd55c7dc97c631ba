// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class G_2, only the members this code uses.
package G5;

public class G_2 {
    public G_2(Object... args) {
    }

    public B8.i_2 a(Object parser) {
        return null;
    }
}
