// Stand-in for Google Mobile Ads' internal reward callback (not served).
package com.google.android.gms.internal.ads;

public class Ra {
}
