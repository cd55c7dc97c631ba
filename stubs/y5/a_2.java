// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class a_2, only the members this code uses.
package y5;

public class a_2 {
    public a_2(Object... args) {
    }

    public Object G;

    public Object x;

    public Object H;

    public <T> T b(Object... args) {
        return null;
    }
}
