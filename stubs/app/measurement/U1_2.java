// Stand-in for Firebase measurement's internal scheduler host (not served): only the members this app's code calls.
package app.measurement;

public class U1_2 {
    public z0_2 I;

    public Scheduler m() {
        return new Scheduler();
    }

    public void d0() {
    }

    public void M(String key, int code, java.io.IOException error, byte[] data, java.util.Map headers) {
    }

    public void e0() {
    }

    public void f(e2_2 metadata) {
    }

    public e2_2 N(String appId) {
        return null;
    }

    public void I(j4.f_2 property, e2_2 metadata) {
    }

    public void q(j4.f_2 property, e2_2 metadata) {
    }

    public static class Scheduler {
        public void B() {
        }

        public void K(Runnable task) {
        }
    }
}
