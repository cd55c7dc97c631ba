// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class l_2, only the members this code uses.
package G5;

public class l_2 {
    public l_2(Object... args) {
    }

    public Object a;

    public Object b;

    public Object c;

    public Object d;

    public Object e;

    public Object f;

    public Object g;
}
