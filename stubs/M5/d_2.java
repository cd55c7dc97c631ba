// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class d_2, only the members this code uses.
package M5;

public class d_2 {
    public d_2(Object... args) {
    }

    public <T> T getId(Object... args) {
        return null;
    }

    public <T> T getToken(Object... args) {
        return null;
    }
}
