// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import java.util.List;

public class pI {
    public static pI u(List futures) {
        return new pI();
    }
}
