// Stand-in for Google Mobile Ads' internal rewarded-interstitial loader (not served): it loads nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ui {
    public ui(Context context, String adUnitId) {
    }

    public void d(Object requestData, ev callback) {
    }
}
