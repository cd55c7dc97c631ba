// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public interface H_2 {
    G_2 f(K_2 input, long targetTimeUs);

    void b();
}
