// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class h_2, only the members this code uses.
package w5;

public class h_2 {
    public h_2(Object... args) {
    }
}
