// Stand-in for an R8-merged Google library helper class (WorkManager, UMP; not served): only the members this app's
// code calls.
package X3;

public class a_2 {
    /** WorkManager's generational id of a work spec. */
    public static Object i(s2.u_2 workSpec) {
        return workSpec;
    }

    /** Whether the app is an instant app. */
    public static boolean n(android.content.Context context) {
        return false;
    }

    public static <T> T s(Object... args) {
        return null;
    }
}
