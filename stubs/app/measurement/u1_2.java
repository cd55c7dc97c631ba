// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class u1_2 (the service client; it sends nothing), only the members this code uses.
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public class u1_2 {
    public N_2 B;

    public u1_2(z0_2 owner) {
    }

    public void B() {
    }

    public void F() {
    }

    public void G() {
    }

    public void N() {
    }

    public void O() {
    }

    public void T() {
    }

    public void K(Runnable task) {
    }

    public void L(AtomicReference reference) {
    }

    public e2_2 U(boolean full) {
        return new e2_2();
    }

    public U_2 j() {
        return new U_2();
    }
}
