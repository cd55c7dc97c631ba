// Stand-in for Google datatransport internals (not served): obfuscated class l_2, only the members this code uses.
package j3;

public class l_2 {
    public l_2(Object... args) {
    }

    public static interface a_2 {
    }

    public static <T> T N(Object... args) {
        return null;
    }
}
