// Stand-in for a Google Mobile Ads internal event listener (not served).
package com.google.android.gms.internal.ads;

public interface j5_2 {
    void b(n5_2 event);
}
