// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class g_2, only the members this code uses.
package j4;

import app.measurement.K_2;

public class g_2 {
    public Object y;
    public String A;

    public android.os.Bundle H() {
        return null;
    }

    public app.measurement.U_2 j() {
        return new app.measurement.U_2();
    }

    public app.measurement.G0_2 K(String key, boolean personalization) {
        return app.measurement.G0_2.UNINITIALIZED;
    }

    public Boolean M(String key) {
        return null;
    }

    public boolean G() {
        return false;
    }

    public boolean S() {
        return false;
    }

    public boolean O(Object appId, K_2<Boolean> flag) {
        return false;
    }
}
