// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class m4_2 {
    public static int f(int offset, byte[] data) {
        return 0;
    }
}
