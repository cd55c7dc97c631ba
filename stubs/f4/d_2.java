// Stand-in for the User Messaging Platform's internals (not served): obfuscated class d_2, only the members this code uses.
package f4;

public class d_2 {
    public d_2(Object... args) {
    }

    public E2.e_2 c;

    public Object g;

    public Object h;

    public Object d;

    public Object e;
}
