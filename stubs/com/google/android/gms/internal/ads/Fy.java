// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class Fy {
    public byte[] b = new byte[4];

    public void o(int position) {
    }

    public int d(int bits) {
        return 0;
    }

    public void q(int bits) {
    }
}
