// Stand-in for Google datatransport internals (not served): obfuscated class b_2, only the members this code uses.
package p5;

public class b_2 extends Exception {
    public b_2(Object... args) {
    }
}
