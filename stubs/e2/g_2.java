// Stand-in for Google datatransport internals (not served): obfuscated class g_2, only the members this code uses.
package e2;

public class g_2 {
    public g_2(Object... args) {
    }

    public static interface e_2 {
        void a(d_2 callback, g_2 source);
    }

    public static class d_2 {
        public d_2(Object... args) {
        }

        public <T> T b(Object... args) {
            return null;
        }

        public <T> T e(Object... args) {
            return null;
        }
    }
}
