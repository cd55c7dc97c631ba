// Stand-in for Google datatransport internals (not served): obfuscated class d_2, only the members this code uses.
package r5;

public class d_2 {
    public d_2(Object... args) {
    }

    public static Object a;

    public Object b;

    public Object c;

    public Object d;
}
