// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class F_2, only the members this code uses.
package G5;

public class F_2 {
    public F_2(Object... args) {
    }
}
