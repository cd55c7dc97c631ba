// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class S_2 (a measurement component), only the members this code uses.
package j4;

public class S_2 {
    public S_2(app.measurement.z0_2 owner) {
    }

    public void G() {
    }

    public void K() {
    }
}
