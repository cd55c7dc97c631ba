// Stand-in for media3-common internals (not served): obfuscated class w_2, only the members this code uses.
package m0;

public class w_2 {
    public w_2(Object... args) {
    }

    public Object a;

    public Object b;
}
