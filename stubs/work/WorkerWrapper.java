// Stand-in for WorkManager's internal WorkerWrapper (not served on this build): only the members this app's code uses.
package work;

import futures.BaseFuture;

public class WorkerWrapper {
    public static final String TAG = "WorkerWrapper";

    public final BaseFuture resultFuture = new BaseFuture();
    public final WorkSpec workSpec = new WorkSpec();
    public Worker worker;

    public static class WorkSpec {
        public String id;
    }

    public static class Worker {
        public BaseFuture startWork() {
            return new BaseFuture();
        }
    }
}
