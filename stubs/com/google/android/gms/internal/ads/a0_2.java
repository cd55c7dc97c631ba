// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class a0_2 {
    public long p = Long.MAX_VALUE;

    public a0_2() {
    }

    public a0_2(U0_2 format) {
        this.p = format.q;
    }

    public a0_2 b(String sampleMimeType) {
        return this;
    }
}
