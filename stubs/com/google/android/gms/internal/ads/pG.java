// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class pG {
    public static pG a(Context context, String name) {
        return new pG();
    }
}
