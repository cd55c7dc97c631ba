// Stand-in for firebase-components internals (not served): obfuscated class b_2, only the members this code uses.
package L5;

public class b_2 {
    public b_2(Object... args) {
    }

    public <T> T get(Object... args) {
        return null;
    }
}
