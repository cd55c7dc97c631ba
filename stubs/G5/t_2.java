// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class t_2, only the members this code uses.
package G5;

public class t_2 {
    public t_2(Object... args) {
    }
}
