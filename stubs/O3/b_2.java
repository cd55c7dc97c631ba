// Stand-in for Google Play services' ConnectionResult (not served): only the members this app's code calls.
package O3;

public class b_2 {
    public static final b_2 B = new b_2();

    /** Whether the connection succeeded. */
    public boolean D() {
        return false;
    }
}
