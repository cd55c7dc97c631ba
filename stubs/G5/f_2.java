// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class f_2, only the members this code uses.
package G5;

public class f_2 {
    public f_2(Object... args) {
    }
}
