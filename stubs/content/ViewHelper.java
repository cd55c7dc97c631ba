// Stand-in for androidx.core internals (not served): obfuscated class ViewHelper, only the members this code uses.
package content;

public class ViewHelper {
    public ViewHelper(Object... args) {
    }

    public static <T> T performReceiveContent(Object... args) {
        return null;
    }
}
