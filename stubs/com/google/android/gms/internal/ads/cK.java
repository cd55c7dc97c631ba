// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class cK {
    public bK M;

    public cK(pI futures, boolean allMustSucceed, boolean collectsValues) {
    }

    public void v() {
    }
}
