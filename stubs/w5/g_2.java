// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class g_2, only the members this code uses.
package w5;

public class g_2 {
    public g_2(Object... args) {
    }

    public Object z() {
        return null;
    }

    public Trigger y() {
        return null;
    }

    public interface Trigger {
        String z();
    }
}
