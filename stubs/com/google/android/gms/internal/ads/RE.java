// Stand-in for Google Mobile Ads' internal JavaScript message handler (not served).
package com.google.android.gms.internal.ads;

public class RE {
    public SE a;
}
