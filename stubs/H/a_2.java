// Stand-in for androidx.core ContextCompat.registerReceiver as Firebase measurement calls it (core 1.5.0 on the build
// lacks it): only the members this app's code calls. Here it registers only the measurement receiver, so it does nothing.
package H;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class a_2 {
    public static void c(Context context, BroadcastReceiver receiver, IntentFilter filter) {
    }
}
