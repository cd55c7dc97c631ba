// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class P0_2, only the members this code uses.
package app.measurement;

public class P0_2 {
    public Object y;

    public void B() {
    }

    public void F() {
    }
}
