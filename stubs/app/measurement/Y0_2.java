// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class Y0_2 (a measurement task), only the members this code uses.
package app.measurement;

public class Y0_2 {
    public Y0_2(P0_2 manager, z0_2 owner, int kind) {
    }
}
