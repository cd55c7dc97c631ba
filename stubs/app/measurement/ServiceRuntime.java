// Stand-in for Firebase measurement's runtime of the measurement service (not served): only the members this app's code calls.
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ServiceRuntime {
    public Scheduler scheduler() {
        return new Scheduler();
    }

    public ServiceLogger logger() {
        return new ServiceLogger();
    }

    public static class Scheduler {
        public FutureTask submit(Callable<?> task) {
            return new FutureTask<>(task);
        }
    }
}
