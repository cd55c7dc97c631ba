// Stand-in for Google datatransport internals (not served): obfuscated class h_2, only the members this code uses.
package c3;

public class h_2 {
    public h_2(Object... args) {
    }

    /** Told the scheduling's error. */
    public void a(Exception error) {
    }
}
