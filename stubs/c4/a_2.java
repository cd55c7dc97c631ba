// Stand-in for Google Play services' internal binder proxy base (not served): only the members this app's code calls.
package c4;

import android.os.IBinder;

public class a_2 {
    public IBinder x;
    public String y;
}
