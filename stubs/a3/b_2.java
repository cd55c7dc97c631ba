// Stand-in for Google datatransport internals (not served): obfuscated class b_2, only the members this code uses.
package a3;

public class b_2 {
    public b_2(Object... args) {
    }

    public static class b_3 {
        public b_3(Object... args) {
        }
    }

    public static class a_2 {
        public a_2(Object... args) {
        }

        public java.net.URL a;

        public String c;

        public b3.i_2 b;
    }

    public int g;

    public E2.d_2 a;
}
