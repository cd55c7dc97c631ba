// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class g_2, only the members this code uses.
package G5;

public class g_2 {
    public g_2(Object... args) {
    }

    public Storage a;

    public interface Storage {
        B8.i_2 a(Object parser);
    }

    public N_2.Clock c;

    public android.content.Context b;
}
