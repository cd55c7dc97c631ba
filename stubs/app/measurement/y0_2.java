// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class y0_2 (a measurement task; it does nothing), only the members this code uses.
package app.measurement;

public class y0_2 implements Runnable {
    public Object y;

    public y0_2(int kind) {
    }

    @Override
    public void run() {
    }
}
