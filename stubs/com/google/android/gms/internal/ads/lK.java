// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.TimeUnit;

public class lK {
    public static ListenableFuture x(sj waiter, long timeout, TimeUnit unit, Object scheduler) {
        return null;
    }
}
