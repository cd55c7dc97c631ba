// Stand-in for an internal null check (not identified) (not served): only the members this app's code calls.
package P;

public final class b_2 {
    public static void b(Object value) {
    }
}
