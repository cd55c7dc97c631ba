// Stand-in for Google Play services' internal binder Stub base (play-services-base is not on the build): only the
// members this app's code calls.
package b4;

import android.os.Binder;

public class a_2 extends Binder {
    public a_2(String descriptor) {
    }
}
