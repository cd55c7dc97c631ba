// Stand-in for Google Play services' messenger IPC task (not served): it does nothing.
package N3;

public class p_2 implements Runnable {
    public p_2(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
