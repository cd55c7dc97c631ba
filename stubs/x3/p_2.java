// Stand-in for Google Mobile Ads' in-app preview manager (not served): it links nothing.
package x3;

import android.content.Context;
import android.net.Uri;

public class p_2 {
    public final Object a = new Object();
    public String c;
    public String f;

    public static String j(Context context, String url, String deviceId) {
        return null;
    }

    public static void e(Context context, String message, boolean isError, boolean finish) {
    }

    public Uri k(Context context, String baseUrl, String adUnitId, String deviceId) {
        return Uri.EMPTY;
    }

    public void d(boolean linked) {
    }

    public boolean f(Context context, String adUnitId, String deviceId) {
        return false;
    }

    public void b(Context context, String adUnitId, String deviceId) {
    }
}
