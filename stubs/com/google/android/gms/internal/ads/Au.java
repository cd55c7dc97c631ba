// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class Au implements Runnable {
    public Au(long startTime, sj waiter, Fu initializer, mE log, Object lock, String adapterName) {
    }

    @Override
    public void run() {
    }
}
