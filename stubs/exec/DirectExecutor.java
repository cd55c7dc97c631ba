// Stand-in for a Google Play services executor that runs tasks on the calling thread (not served).
package exec;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
