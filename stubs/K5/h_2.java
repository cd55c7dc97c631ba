// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class h_2, only the members this code uses.
package K5;

public class h_2 extends i_2 {
    public h_2(Object... args) {
    }

    public Object e;
}
