// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class a_2, only the members this code uses.
package K5;

public class a_2 {
    public a_2(Object... args) {
    }
}
