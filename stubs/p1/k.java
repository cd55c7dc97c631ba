// Stand-in for media3-extractor internals (not served): obfuscated class k, only the members this code uses.
package p1;

public class k extends S0.o_2 {
    public k(Object... args) {
    }
}
