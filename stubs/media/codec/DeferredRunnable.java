// Stand-in for media3-ui's PlayerControlViewLayoutManager layout lambda merged by R8 (not public in the served package): only the members this code uses.
package media.codec;

public final class DeferredRunnable implements Runnable {
    public DeferredRunnable(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
