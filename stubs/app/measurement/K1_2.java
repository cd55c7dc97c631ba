// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class K1_2 (session handler), only the members this code uses.
package app.measurement;

public class K1_2 {
    public final Timer c = new Timer();

    public void a(long elapsed, boolean flag1, boolean flag2) {
    }

    public static class Timer {
        public void a() {
        }
    }
}
