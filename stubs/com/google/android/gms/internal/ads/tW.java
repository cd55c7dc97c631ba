// Stand-in for a Google Mobile Ads internal type (not served).
package com.google.android.gms.internal.ads;

public class tW {
}
