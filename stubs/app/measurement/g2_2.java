// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class g2_2 (a session tracker), only the members this code uses.
package app.measurement;

public class g2_2 {
    public z0_2 a;

    public boolean b() {
        return false;
    }

    public boolean c() {
        return false;
    }
}
