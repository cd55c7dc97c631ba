// Stand-in for Google Mobile Ads' internal signal exception (not served).
package com.google.android.gms.internal.ads;

public class J6_2 extends Exception {
}
