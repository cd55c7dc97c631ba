// Stand-in for Google Mobile Ads' internal ad-page flags (not served).
package com.google.android.gms.internal.ads;

public class lb {
    public static final Ba d = new Ba("");
}
