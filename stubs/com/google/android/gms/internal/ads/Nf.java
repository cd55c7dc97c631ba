// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class Nf {
    public void u(Object ad) throws RemoteException {
    }
}
