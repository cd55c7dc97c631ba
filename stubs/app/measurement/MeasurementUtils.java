// Stand-in for Firebase measurement's utilities (not served): only the members this app's code calls.
package app.measurement;

public final class MeasurementUtils {
    /** Internal names start with an underscore. */
    public static boolean isInternalName(String name) {
        return name != null && name.startsWith("_");
    }
}
