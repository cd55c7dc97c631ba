// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class u1_2, only the members this code uses.
package j4;

public class u1_2 {
    public app.measurement.N_2 B;

    public u1_2(Object... args) {
    }

    public <T> T B(Object... args) {
        return null;
    }

    public <T> T F(Object... args) {
        return null;
    }

    public app.measurement.U_2 j() {
        return new app.measurement.U_2();
    }

    public app.measurement.e2_2 U(boolean full) {
        return new app.measurement.e2_2();
    }

    public void T() {
    }

    public boolean R() {
        return false;
    }

    public Service A() {
        return new Service();
    }

    /** Queues a task on the measurement worker; the stand-in runs nothing. */
    public void K(Runnable task) {
    }

    public static class Service {
        public int G0() {
            return 0;
        }
    }
}
