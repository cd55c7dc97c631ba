// Stand-in for media3-exoplayer internals (not served): obfuscated class f_2, only the members this code uses.
package y0;

public class f_2 {
    public f_2(Object... args) {
    }

    public static class a_2 {
        public a_2(Object... args) {
        }

        public static <T> T a(Object... args) {
            return null;
        }
    }
}
