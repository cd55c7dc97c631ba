// Stand-in for Google Play services' messenger wrapper (not served).
package N3;

import android.os.IBinder;
import android.os.RemoteException;

public class t_2 {
    public t_2(IBinder binder) throws RemoteException {
    }
}
