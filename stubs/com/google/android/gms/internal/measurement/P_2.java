// Stand-in for Firebase measurement's binder Stub base (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class P_2 extends Binder implements IInterface {
    public P_2(String descriptor) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean E(int code, Parcel data, Parcel reply) throws android.os.RemoteException;
}
