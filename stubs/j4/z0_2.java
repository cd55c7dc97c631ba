// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class z0_2, only the members this code uses.
package j4;

public class z0_2 {
    public final g_2 D = new g_2();

    public z0_2(Object... args) {
    }

    public <T> T r(Object... args) {
        return null;
    }
}
