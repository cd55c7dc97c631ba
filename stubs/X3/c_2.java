// Stand-in for Google Play services' internal package manager wrapper (not served): only the members this app's code calls.
package X3;

import android.content.Context;

public class c_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }

    public boolean c() {
        return false;
    }
}
