// Stand-in for media3-extractor internals (not served): obfuscated class l_2, only the members this code uses.
package m1;

public class l_2 {
    public l_2(Object... args) {
    }

    public Object g;
}
