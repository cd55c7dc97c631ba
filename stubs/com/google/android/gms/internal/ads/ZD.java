// Stand-in for Google Mobile Ads' internal logger (not served).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class ZD {
    public static void g(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
