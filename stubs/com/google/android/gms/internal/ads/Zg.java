// Stand-in for Google Mobile Ads' internal crash reporter (not served): it sends nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Zg {
    public static Zg a(Context context) {
        return new Zg();
    }

    public void b(String label, Throwable e) {
    }
}
