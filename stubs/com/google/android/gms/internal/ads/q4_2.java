// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public interface q4_2 {
    void c(BA timestampAdjuster, T_2 output, z4 idGenerator);

    void e(Ry data);
}
