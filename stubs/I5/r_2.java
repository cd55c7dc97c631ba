// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class r_2, only the members this code uses.
package I5;

public class r_2 {
    public r_2(Object... args) {
    }

    public static Object a;
}
