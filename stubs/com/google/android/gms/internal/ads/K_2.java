// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class K_2 {
    public long c;
    public long d;

    public void B(byte[] target, int offset, int length, boolean allowEndOfInput) {
    }
}
