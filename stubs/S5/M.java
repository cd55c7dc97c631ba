// Stand-in for Firebase Cloud Messaging internals (not served): obfuscated class M, only the members this code uses.
package S5;

public class M {
    public M(Object... args) {
    }

    public static class a_2 {
        public a_2(Object... args) {
        }

        public o4.j_2 b;
    }
}
