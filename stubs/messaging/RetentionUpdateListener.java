// Stand-in for Firebase Cloud Messaging's proxy-retention success listener (not served).
package messaging;

import android.content.Context;

public class RetentionUpdateListener {
    public RetentionUpdateListener(Context context, boolean retain) {
    }
}
