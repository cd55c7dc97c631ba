// Stand-in for Firebase measurement's internal scheduler host (not served): only the members this app's code calls.
package app.measurement;

public class U1_2 {
    public z0_2 I;

    public Scheduler m() {
        return new Scheduler();
    }

    public static class Scheduler {
        public void K(Runnable task) {
        }
    }
}
