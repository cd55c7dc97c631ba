// Stand-in for Google Mobile Ads' internal logger (not served).
package y3;

import android.util.Log;

public class Logger2 {
    public static void e(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
