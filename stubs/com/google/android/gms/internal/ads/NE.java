// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import android.view.View;

public class NE {
    public void c(View view) {
    }
}
