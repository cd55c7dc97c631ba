// Stand-in for media3-extractor internals (not served): obfuscated class o_2, only the members this code uses.
package S0;

public class o_2 {
    public o_2(Object... args) {
    }
}
