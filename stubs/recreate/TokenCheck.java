// Stand-in for androidx.core's ActivityRecreator internals (not public in the served package): only the members this code uses.
package recreate;

public final class TokenCheck implements Runnable {
    public TokenCheck(ActivityRecreateHelper.LifecycleCheck callbacks, Object token) {
    }

    @Override
    public void run() {
    }
}
