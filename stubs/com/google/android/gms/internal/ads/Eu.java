// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class Eu {
    public Eu(long startTime, sj waiter, Fu initializer, mE log, Object lock, String adapterName) {
    }

    public void L(String error) throws RemoteException {
    }
}
