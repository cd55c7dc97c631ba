// Stand-in for Google Play services' internal BaseGmsClient (not served): only the members this app's code calls.
package R3;

public class b_2 {
    /** The connected service interface. */
    public Object A() {
        return null;
    }
}
