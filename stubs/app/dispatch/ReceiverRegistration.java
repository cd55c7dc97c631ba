// Stand-in for an androidx internal receiver registration (not public in the served packages): only the members this code uses.
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;

public class ReceiverRegistration {
    public Context context;
    public BroadcastReceiver receiver;
}
