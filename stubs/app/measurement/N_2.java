// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class N_2 (the measurement service), only the members this code uses.
package app.measurement;

import android.os.RemoteException;

public interface N_2 {
    void T3(e2_2 metadata) throws RemoteException;

    void k2(e2_2 metadata) throws RemoteException;
}
