// Stand-in for Google datatransport internals (not served): obfuscated class a_2, only the members this code uses.
package Z2;

public class a_2<T> {
    public a_2(Object... args) {
    }
}
