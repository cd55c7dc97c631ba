// Stand-in for Firebase measurement's internal runtime (not served): only the members this app's code calls.
package app.measurement;

public class z0_2 {
    public U_2 F;

    /** Checks that the component is initialized. */
    public static void f(Object component) {
    }
}
