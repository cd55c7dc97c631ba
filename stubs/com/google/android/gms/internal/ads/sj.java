// Stand-in for Google Mobile Ads' internal settable future (not served): only the members this app's code calls.
package com.google.android.gms.internal.ads;

public class sj {
    public void c(Object value) {
    }
}
