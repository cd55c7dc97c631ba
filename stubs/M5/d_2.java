// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class d_2, only the members this code uses.
package M5;

public class d_2 {
    public d_2(Object... args) {
    }

    public o4.v_2 getId() {
        return null;
    }

    public o4.v_2 getToken() {
        return null;
    }
}
