// Stand-in for Google Mobile Ads' internal logger (not served).
package adlog;

import android.util.Log;

public class Logger2 {
    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
