// Stand-in for Google Mobile Ads' InterstitialAd static load (not served): it loads and shows nothing.
package interstitial;

import android.content.Context;

public class InterstitialLoader {
    public static void load(Context context, String adUnitId, Object request, Object loadCallback) {
    }
}
