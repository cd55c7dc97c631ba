// Stand-in for WorkManager's internal DelayMetCommandHandler (WorkManager is not on the build): only the members this code uses.
package work;

import model.WorkId;

public class DelayedWorkHandler {
    public static final String TAG = "DelayMetCommandHandler";
    public int state;
    public WorkId workId;
    public Object startToken;
    public Dispatcher dispatcher;

    public void stopWork() {
    }

    public static class Dispatcher {
        public Processor processor;
        public timing.WorkTimer workTimer;
    }

    public interface Processor {
        boolean startWork(Object token, Object runtimeExtras);
    }
}
