// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class ZT implements Runnable {
    public ZT(Object owner, String appId, String eventName, Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}
