// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class J_2, only the members this code uses.
package G5;

public class J_2 {
    public J_2(Object... args) {
    }

    public Object a;
}
