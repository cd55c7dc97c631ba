// Stand-in for Google Mobile Ads' in-app preview task (not served): it does nothing.
package x3;

public class d_2 implements Runnable {
    public d_2(l_2 request, int kind) {
    }

    @Override
    public void run() {
    }
}
