// Stand-in for Google Mobile Ads' ad listener interface (not served).
package u3;

import android.os.RemoteException;

public class x_2 {
    public void F(int errorCode) throws RemoteException {
    }
}
