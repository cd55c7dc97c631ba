// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class f2_2 (the triggers receiver; it acts on nothing), only the members this code uses.
package app.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class f2_2 extends BroadcastReceiver {
    public f2_2(z0_2 owner) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
