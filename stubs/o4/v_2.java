// Stand-in for Google Play services' Task implementation (not served on this build): only the members this app's code
// calls.
package o4;

public class v_2 {
    public void o(Object result) {
    }

    public void n(Exception exception) {
    }

    public <T> T d(Object... args) {
        return null;
    }
}
