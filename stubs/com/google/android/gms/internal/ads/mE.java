// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class mE {
    public void f() {
    }

    public void N(String name) {
    }

    public void o(Throwable e) {
    }

    public void q(boolean success) {
    }

    public Object p() {
        return null;
    }
}
