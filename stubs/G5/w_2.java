// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class w_2, only the members this code uses.
package G5;

public class w_2 {
    public w_2(Object... args) {
    }
}
