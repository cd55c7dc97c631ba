// Stand-in for Google Play services internals (not served): obfuscated class C_2, only the members this code uses.
package Q3;

public class C_2 {
    public C_2(Object... args) {
    }

    public void s() {
    }
}
