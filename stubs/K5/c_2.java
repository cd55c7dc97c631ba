// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class c_2, only the members this code uses.
package K5;

public class c_2 extends i_2 {
    public c_2(Object... args) {
    }

    public Object g;
}
