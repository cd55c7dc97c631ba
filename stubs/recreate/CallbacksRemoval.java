// Stand-in for androidx.core's ActivityRecreator internals (not public in the served package): only the members this code uses.
package recreate;

import android.app.Application;

public final class CallbacksRemoval implements Runnable {
    public CallbacksRemoval(Application application, ActivityRecreateHelper.LifecycleCheck callbacks) {
    }

    @Override
    public void run() {
    }
}
