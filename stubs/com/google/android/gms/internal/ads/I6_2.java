// Stand-in for Google Mobile Ads' internal ad signals holder (not served): only the members this app's code calls.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class I6_2 {
    public final Signals b = new Signals();

    public static Uri d(Uri uri, String signals) throws J6_2 {
        return uri;
    }

    public static class Signals {
        public String c(Context context) {
            return null;
        }
    }
}
