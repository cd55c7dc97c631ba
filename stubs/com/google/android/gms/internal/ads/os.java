// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class os {
    public os(ZS key, XS core, ZS context, XS shared, XS defaults, Wl source, XS third, XS fourth) {
    }
}
