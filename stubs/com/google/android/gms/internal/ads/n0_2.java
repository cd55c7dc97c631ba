// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public interface n0_2 {
    void d(U0_2 format);

    void f(int length, Ry data);

    void b(long timeUs, int flags, int size, int offset, Object cryptoData);
}
