// Stand-in for Google Play services internals (not served): obfuscated class a_2, only the members this code uses.
package V9;

public class a_2 {
    public a_2(Object... args) {
    }

    public static <T> T a(Object... args) {
        return null;
    }
}
