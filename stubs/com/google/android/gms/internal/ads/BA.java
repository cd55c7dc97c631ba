// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class BA {
    public long b;
    public long c = -9223372036854775807L;

    public long b(long pts) {
        return pts;
    }

    public long d() {
        return -9223372036854775807L;
    }

    public long e() {
        return -9223372036854775807L;
    }
}
