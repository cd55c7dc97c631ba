// Stand-in for Google Mobile Ads' full-screen ad static load (not served): it loads and shows nothing.
package banners;

import android.content.Context;

public class BannerLoader {
    public static void load(Context context, String adUnitId, Object request, Object loadCallback) {
    }
}
