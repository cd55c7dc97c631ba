// Stand-in for a Google Mobile Ads internal timing logger interface (not served).
package com.google.android.gms.internal.ads;

public interface UF {
    void b(int event, long startTimeMs);

    void f(int event, long startTimeMs, String message);
}
