// Stand-in for Google Mobile Ads' internal logger (not served).
package x3;

import android.util.Log;

public class S_2 {
    public static void l(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
