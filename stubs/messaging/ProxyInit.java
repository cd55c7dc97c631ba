// Stand-in for Firebase Cloud Messaging's notification proxy initialiser (not served): it sets nothing up.
package messaging;

import android.content.Context;

public class ProxyInit {
    public static void initialize(Context context) {
    }
}
