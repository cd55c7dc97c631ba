// Stand-in for a Google Mobile Ads internal ad session (not served).
package com.google.android.gms.internal.ads;

public class JE {
    public void b() {
    }
}
