// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code calls.
package com.google.android.gms.internal.ads;

public class Py {
    public static void c(iD first, bD second, lx third) {
    }
}
