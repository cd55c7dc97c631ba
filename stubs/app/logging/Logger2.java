// Stand-in for Google Mobile Ads' internal logger (not served).
package app.logging;

import android.util.Log;

public class Logger2 {
    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
