// Stand-in for Google Mobile Ads' internal logger (not served).
package y3;

import android.util.Log;

public class i_2 {
    public static void e(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void h(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void i(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
