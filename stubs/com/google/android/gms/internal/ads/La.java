// Stand-in for Google Mobile Ads' internal flag table (not served): only the flags this app's code reads, all off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class La {
    public static final Ba ha = new Ba(Boolean.FALSE);
    public static final Ba ia = new Ba(Boolean.FALSE);
    public static final Ba Xa = new Ba(Boolean.FALSE);
    public static final Ba P1 = new Ba(Boolean.FALSE);
    public static final Ba z4 = new Ba(Boolean.FALSE);
    public static final Ba Z0 = new Ba(Boolean.FALSE);
    public static final Ba n8 = new Ba(Boolean.FALSE);
    public static final Ba i4 = new Ba("");
    public static final Da E1 = new Da(30L);

    public static void a(Context context) {
    }
}
