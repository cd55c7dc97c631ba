// Stand-in for WorkManager's internal delayed task (WorkManager is not on the build); it does nothing: only the members this code uses.
package background;

import android.content.Context;

public class DelayedTask implements Runnable {
    public DelayedTask(int kind, Context context) {
    }

    @Override
    public void run() {
    }
}
