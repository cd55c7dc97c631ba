// Stand-in for an androidx internal BroadcastReceiver (not public in the served packages): it ignores every broadcast.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
