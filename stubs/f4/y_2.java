// Stand-in for the User Messaging Platform's device id helper (not served): only the members this app's code calls.
package f4;

import android.content.Context;

public final class y_2 {
    public static String a(Context context) {
        return "";
    }
}
