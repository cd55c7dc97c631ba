// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code reads.
package com.google.android.gms.internal.ads;

public class Ny {
    public Py d;
}
