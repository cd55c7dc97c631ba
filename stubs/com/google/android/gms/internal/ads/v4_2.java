// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class v4_2 {
    public v4_2(w4_2 owner, int pid) {
    }
}
