// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class G_2 {
    public static final G_2 d = new G_2(-3, -9223372036854775807L, -1L);

    public G_2(int type, long timestampToUpdate, long bytePositionToUpdate) {
    }
}
