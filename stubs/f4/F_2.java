// Stand-in for the User Messaging Platform's debug settings (not served): only the members this app's code calls.
package f4;

public final class F_2 {
    /** Whether this is a debug device. */
    public static boolean a() {
        return false;
    }
}
