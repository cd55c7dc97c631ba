// Stand-in for a Google datatransport internal task (not served): it does nothing.
package C1;

public final class o1_2 implements Runnable {
    public o1_2(Object context, Object event, Object callback) {
    }

    @Override
    public void run() {
    }
}
