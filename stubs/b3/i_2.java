// Stand-in for Google datatransport internals (not served): obfuscated class i_2, only the members this code uses.
package b3;

public class i_2 {
    public i_2(Object... args) {
    }
}
