// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class i0_2 (a stored counter), only the members this code uses.
package app.measurement;

public class i0_2 {
    public i0_2(f0_2 storage, long value) {
    }
}
