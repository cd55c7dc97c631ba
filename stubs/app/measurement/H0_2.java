// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class H0_2 (consent settings), only the members this code uses.
package app.measurement;

import android.os.Bundle;

import java.util.EnumMap;

public class H0_2 {
    public int b;

    public H0_2(EnumMap map, int source) {
        this.b = source;
    }

    public H0_2(Boolean adStorage, Boolean analyticsStorage, int source) {
        this.b = source;
    }

    public static H0_2 d(int source, Bundle bundle) {
        return new H0_2(null, null, source);
    }

    public static boolean h(int source, int storedSource) {
        return false;
    }

    public boolean i(a_2 type) {
        return false;
    }

    public boolean q() {
        return false;
    }

    public enum a_2 {
        AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA
    }
}
