// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class j0_2 (a stored long), only the members this code uses.
package app.measurement;

public class j0_2 {
    public long a() {
        return 0L;
    }

    public void b(long value) {
    }
}
