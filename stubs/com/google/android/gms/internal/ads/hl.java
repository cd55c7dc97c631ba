// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

public class hl extends WebView {
    public Client x;

    public hl(Context context) {
        super(context);
    }

    public void W() {
    }

    public static class Client {
        public boolean x0;

        public ll q() {
            return null;
        }
    }
}
