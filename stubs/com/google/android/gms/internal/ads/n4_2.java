// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class n4_2 {
    public static long a(Ry data) {
        return -9223372036854775807L;
    }
}
