// Stand-in for a Google Mobile Ads internal event (not served).
package com.google.android.gms.internal.ads;

public class n5_2 {
}
