// Stand-in for Google datatransport internals (not served): obfuscated class e_2, only the members this code uses.
package r5;

public class e_2 {
    public e_2(Object... args) {
    }

    public <T> T f(Object... args) {
        return null;
    }

    public <T> T h(Object... args) {
        return null;
    }

    public java.io.Writer b;
}
