// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class jm {
    public XS m0;
    public XS n0;
    public XS d;
    public XS z;
    public XS D;
    public ZS B;
    public Wl k;
}
