// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class r4_2 {
    public r4_2(v4_2 reader) {
    }
}
