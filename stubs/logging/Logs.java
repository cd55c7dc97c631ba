// Stand-in for Firebase In-App Messaging's Logging (not served): it writes to the debug log only.
package logging;

public final class Logs {
    public static void log(String message) {
        android.util.Log.d("FIAM.Headless", message);
    }
}
