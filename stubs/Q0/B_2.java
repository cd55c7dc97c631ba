// Stand-in for a media3 state-update lambda merged by R8 (not public in the served package): it does nothing.
package Q0;

public final class B_2 implements Runnable {
    public B_2(Object handler, int kind, Object event) {
    }

    @Override
    public void run() {
    }
}
