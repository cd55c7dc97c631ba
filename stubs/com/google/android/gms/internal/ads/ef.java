// Stand-in for Google Mobile Ads' internal request configuration parcel (not served).
package com.google.android.gms.internal.ads;

public class ef {
}
