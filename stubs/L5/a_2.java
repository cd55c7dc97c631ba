// Stand-in for firebase-components internals (not served): obfuscated class a_2, only the members this code uses.
package L5;

public class a_2 {
    public a_2(Object... args) {
    }

    public static interface a_3 {
        void e(b_2 provider);
    }
}
