// Stand-in for Google Play services' ObjectWrapper (not served): c1 unwraps.
package Y3;

public class b_2 implements a_2 {
    public static Object c1(a_2 wrapper) {
        return null;
    }
}
