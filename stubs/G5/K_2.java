// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class K_2, only the members this code uses.
package G5;

public class K_2 {
    public K_2(Object... args) {
    }

    public <T> T D(Object... args) {
        return null;
    }
}
