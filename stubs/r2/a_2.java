// Stand-in for WorkManager's internal SystemForegroundDispatcher (work-runtime is not on the build): only the members
// this app's code calls.
package r2;

import android.content.Context;
import android.content.Intent;

public class a_2 {
    public static Intent a(Context context, Object workId, j2.f_2 foregroundInfo) {
        return new Intent();
    }
}
