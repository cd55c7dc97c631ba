// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class U0_2 {
    public long q;

    public U0_2(a0_2 builder) {
        this.q = builder.p;
    }
}
