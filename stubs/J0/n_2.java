// Stand-in for media3-exoplayer internals (not served): obfuscated class n_2, only the members this code uses.
package J0;

public class n_2 {
    public n_2(Object... args) {
    }

    public Parsers c;

    public interface Parsers {
        boolean h(androidx.media3.common.Format format);

        Object j(androidx.media3.common.Format format);
    }

    public static class b_2 extends S0.o_2 {
        public b_2(Object... args) {
        }
    }
}
