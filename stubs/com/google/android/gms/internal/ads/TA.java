// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class TA {
    public static int a;
    public static final byte[] f = new byte[0];
}
