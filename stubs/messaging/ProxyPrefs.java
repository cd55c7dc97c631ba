// Stand-in for Firebase Cloud Messaging's proxy preferences (not served).
package messaging;

import android.content.Context;
import android.content.SharedPreferences;

public class ProxyPrefs {
    public static SharedPreferences open(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
