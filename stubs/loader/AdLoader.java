// Stand-in for Google Mobile Ads' AdLoader (not served): only the members this app's code uses.
package loader;

import android.content.Context;
import android.os.RemoteException;

public class AdLoader {
    public Context context;
    public final Service service = new Service();

    /** The ad-loading service; it loads nothing. */
    public static class Service {
        public void loadAd(Object requestParcel) throws RemoteException {
        }
    }
}
