// Stand-in for Google datatransport internals (not served): obfuscated class d_2, only the members this code uses.
package E2;

public class d_2 {
    public d_2(Object... args) {
    }

    public Object y;
}
