// Stand-in for firebase-components internals (not served): obfuscated class e_2, only the members this code uses.
package U5;

public class e_2 {
    public e_2(Object... args) {
    }

    public static interface a_2 {
        String c(android.content.Context context);
    }
}
