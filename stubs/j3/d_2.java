// Stand-in for Google datatransport internals (not served): obfuscated class d_2, only the members this code uses.
package j3;

public class d_2 {
    public d_2(Object... args) {
    }

    public static <T> T j(Object... args) {
        return null;
    }
}
