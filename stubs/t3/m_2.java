// Stand-in for Google Mobile Ads' internal service registry (not served): only the members this app's code uses.
package t3;

import x3.p_2;

public class m_2 {
    public static final m_2 A = new m_2();

    public final Object v = new Object();
    public final Object j = new Object();
    public final Reporter g = new Reporter();
    public final p_2 m = new p_2();

    /** Sends nothing. */
    public static class Reporter {
        public void i(String label, Throwable e) {
        }

        public Reporter d() {
            return this;
        }

        public void h(String adUnitId) {
        }
    }
}
