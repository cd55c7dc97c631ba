// Stand-in for the User Messaging Platform's internals (not served): obfuscated class Y_2, only the members this code uses.
package f4;

public class Y_2 extends Exception {
    public Y_2(Object... args) {
    }

    public static <T> T a(Object... args) {
        return null;
    }
}
