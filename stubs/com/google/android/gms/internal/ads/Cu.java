// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import java.util.List;

public class Cu implements Runnable {
    public Cu(Fu initializer, String adapterName, Eu listener, yD adapter, List formats) {
    }

    @Override
    public void run() {
    }
}
