// Stand-in for Google datatransport internals (not served): obfuscated class c_2, only the members this code uses.
package j3;

public class c_2 {
    public c_2(Object... args) {
    }

    public static <T> T h(Object... args) {
        return null;
    }
}
