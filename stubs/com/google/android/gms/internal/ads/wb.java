// Stand-in for Google Mobile Ads' internal client flags (not served): all off.
package com.google.android.gms.internal.ads;

public class wb {
    public static final Ba a = new Ba(Boolean.FALSE);
    public static final Ba b = new Ba(Boolean.FALSE);
    public static final Ba k = new Ba(Boolean.FALSE);
}
