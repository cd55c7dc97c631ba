// Stand-in for media3-common's private Util.getSystemProperty (not public in the served package): it reports the property as unset.
package common;

public final class SystemUtils {
    public static String getSystemProperty(String name) {
        return null;
    }
}
