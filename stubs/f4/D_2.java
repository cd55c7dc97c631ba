// Stand-in for Google Play services internals (not served): obfuscated class D_2, only the members this code uses.
package f4;

public class D_2 {
    public static C_2 b = new C_2();

    public D_2(Object... args) {
    }

    public static android.os.Handler a;
}
