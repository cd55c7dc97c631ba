// Stand-in for the User Messaging Platform's internal Dagger provider (not served): only the members this app's code
// calls.
package f4;

public class U_2 {
    public Object a_6() {
        return null;
    }

    public static <T> T b(Object... args) {
        return null;
    }
}
