// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class g_2, only the members this code uses.
package G5;

public class g_2 {
    public g_2(Object... args) {
    }

    public G_2 a;

    public N_2.Clock c;

    public android.content.Context b;

    public static Object d;
}
