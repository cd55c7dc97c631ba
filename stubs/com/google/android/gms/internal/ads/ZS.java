// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ZS {
    public static ZS a(Context context) {
        return new ZS();
    }

    public static ZS c(Object value) {
        return new ZS();
    }
}
