// Stand-in for Google Mobile Ads' internal ad event callback (not served).
package com.google.android.gms.internal.ads;

public class Uk {
    public void Q() {
    }

    public void J0(String name, qd value) {
    }
}
