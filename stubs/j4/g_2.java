// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class g_2, only the members this code uses.
package j4;

import app.measurement.K_2;

public class g_2 {
    public boolean S() {
        return false;
    }

    public boolean O(Object appId, K_2<Boolean> flag) {
        return false;
    }
}
