// Stand-in for WorkManager's internal WorkTimer (WorkManager is not on the build): only the members this code uses.
package timing;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import model.WorkId;

public class WorkTimer {
    public static final String TAG = "WorkTimer";
    public final Object lock = new Object();
    public final Map timerMap = new HashMap();
    public final Map listeners = new HashMap();
    public Scheduler scheduler;

    public void stopTimer(WorkId id) {
    }

    public static class Scheduler {
        public Handler handler;
    }

    public static class TimerRunnable implements Runnable {
        public TimerRunnable(WorkTimer timer, WorkId id) {
        }

        @Override
        public void run() {
        }
    }
}
