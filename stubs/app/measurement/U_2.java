// Stand-in for Firebase measurement's internal logger; it logs nothing (not served): only the members this app's code
// calls.
package app.measurement;

public class U_2 {
    public final Channel D = new Channel(), J = new Channel(), K = new Channel();
    public final Channel E = new Channel(), G = new Channel(), I = new Channel(), L = new Channel();

    public static Z_2 F(String appId) {
        return new Z_2();
    }

    public static class Channel extends W_2 {
        public void b(Object value, String message) {
        }

        public void c(String message) {
        }
    }
}
