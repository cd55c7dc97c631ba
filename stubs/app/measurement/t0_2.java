// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class t0_2 (the measurement worker), only the members this code uses.
package app.measurement;

public class t0_2 {
    public void B() {
    }
}
