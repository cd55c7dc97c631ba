// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class y_2, only the members this code uses.
package G5;

public class y_2 {
    public y_2(Object... args) {
    }
}
