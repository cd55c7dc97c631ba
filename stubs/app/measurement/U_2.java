// Stand-in for Firebase measurement's internal logger; it logs nothing (not served): only the members this app's code
// calls.
package app.measurement;

public class U_2 {
    public final Channel D = new Channel(), J = new Channel(), K = new Channel();

    public static class Channel {
        public void b(Object value, String message) {
        }

        public void c(String message) {
        }
    }
}
