// Stand-in for Google Play services' internal binder Proxy base (play-services-base is not on the build): only the
// members this app's code calls.
package e4;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
    private final IBinder remote;

    public a_2(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
