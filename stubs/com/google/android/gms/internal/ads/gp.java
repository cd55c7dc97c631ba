// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class gp {
    public gp(ZS context, XS base, ZS baseInstance, gy config, XS shared, XS defaults, int kind) {
    }
}
