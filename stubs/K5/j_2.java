// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class j_2, only the members this code uses.
package K5;

public class j_2 extends i_2 {
    public j_2(Object... args) {
    }

    public Object g;
}
