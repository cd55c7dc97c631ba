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

    public G5.k f;

    public M5.d_2 c;

    public java.util.concurrent.Executor g;

    public void c(K5.i_2 message, String event, boolean withTime) {
    }

    public static boolean b(Object action) {
        return false;
    }
}
