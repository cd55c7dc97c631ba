// Stand-in for Google Play services' TaskCompletionSource (not served on this build): only the members this app's code
// calls.
package o4;

public class j_2 {
    public void b(Object result) {
    }

    public void a(Exception exception) {
    }

    public void d(Object result) {
    }
}
