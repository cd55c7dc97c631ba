// Stand-in for a media3-session internal task (runs a session task and completes its future; not public in the served package).
package C1;

public final class L_2 implements Runnable {
    public L_2(Object future, Object task, Object result, int kind) {
    }

    @Override
    public void run() {
    }
}
