// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class M, only the members this code uses.
package G5;

public class M {
    public M(Object... args) {
    }
}
