// Stand-in for Google Mobile Ads' ad manager interface (not served).
package u3;

import android.os.RemoteException;

public class K_2 {
    public void D() throws RemoteException {
    }
}
