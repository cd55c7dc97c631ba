// Stand-in for Google Mobile Ads' internal logger (not served).
package ads.util;

import android.util.Log;

public class AdsLogger {
    public static void logStatus(String message) {
        Log.i("Ads", message);
    }

    public static void logFailure(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
