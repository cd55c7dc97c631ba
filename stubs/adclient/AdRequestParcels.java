// Stand-in for Google Mobile Ads' internal ad request parcel factory (not served).
package adclient;

import android.content.Context;

public class AdRequestParcels {
    public static Object create(Context context, AdRequest request) {
        return null;
    }
}
