// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class w_2 (a measurement component), only the members this code uses.
package j4;

public class w_2 {
    public w_2(app.measurement.z0_2 owner) {
    }

    public void D() {
    }
}
