// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class e_2, only the members this code uses.
package G5;

public class e_2 {
    public e_2(Object... args) {
    }
}
