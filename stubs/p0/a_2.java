// Stand-in for an internal null check of the User Messaging Platform (not served): only the members this app's code
// calls.
package p0;

public final class a_2 {
    public static void B(Object value) {
    }
}
