// Stand-in for Google datatransport internals (not served): obfuscated class s_2, only the members this code uses.
package c3;

public class s_2 {
    public s_2(Object... args) {
    }
}
