// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class C_2, only the members this code uses.
package G5;

public class C_2 {
    public C_2(Object... args) {
    }

    public static java.util.Map i;

    public <T> T a(Object... args) {
        return null;
    }

    public Sink a;

    public interface Sink {
        void e(byte[] bytes);
    }
}
