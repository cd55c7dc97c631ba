// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class u0_2 (resource package lookup), only the members this code uses.
package app.measurement;

import android.content.Context;

public class u0_2 {
    public static String a(Context context) {
        return context.getPackageName();
    }
}
