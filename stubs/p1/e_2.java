// Stand-in for media3-extractor internals (not served): obfuscated class e_2, only the members this code uses.
package p1;

public class e_2 {
    public e_2(Object... args) {
    }
}
