// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class sU {
    public sU(Object context, Object consent, Object first, Object second, Object holder, Object third) {
    }
}
