// Stand-in for Google Mobile Ads' full-screen ad with a static load (not served): it loads and shows nothing.
package z3;

import android.content.Context;

import n3.d_2;

public class a_2 {
    public static void b(Context context, String adUnitId, d_2 request, Object loadCallback) {
    }
}
