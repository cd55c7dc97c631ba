// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code calls.
package com.google.android.gms.internal.ads;

public class tU {
    public void s(int index, CW first, tW second, zW third) {
    }
}
