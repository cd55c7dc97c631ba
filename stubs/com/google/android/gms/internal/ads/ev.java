// Stand-in for Google Mobile Ads' internal rewarded-interstitial load callback (not served).
package com.google.android.gms.internal.ads;

public class ev {
}
