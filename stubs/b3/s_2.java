// Stand-in for Google datatransport internals (not served): obfuscated class s_2, only the members this code uses.
package b3;

public class s_2 {
    public s_2(Object... args) {
    }

    public long a;

    public static s_2 a(java.io.Reader reader) {
        return new s_2();
    }
}
