// Stand-in for Google Play services' internal Preconditions (not served): only the members this app's code calls.
package R3;

public class l_2 {
    public static String e(String value) {
        return value;
    }

    public static <T> T i(T value) {
        return value;
    }
}
