// Stand-in for Google Mobile Ads' InterstitialAd (not served): b() is the static load; it loads and shows nothing.
package H3;

import android.content.Context;

import n3.d_2;

public class b_2 {
    public static void b(Context context, String adUnitId, d_2 request, Object loadCallback) {
    }
}
