// Stand-in for a Google Play services internal task (not served): it does nothing.
package N3;

public class q_2 implements Runnable {
    public q_2(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
