// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class W_2 (a log channel; it logs nothing), only the members this code uses.
package app.measurement;

public class W_2 {
    public void a(Object first, Object second, String message) {
    }

    public void b(Object value, String message) {
    }

    public void c(String message) {
    }
}
