// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class f0_2 (measurement preferences), only the members this code uses.
package app.measurement;

import android.content.SharedPreferences;
import android.os.Bundle;

public class f0_2 {
    public Object y;
    public boolean z, Q;
    public SharedPreferences A;
    public i0_2 D;
    public final j0_2 E = new j0_2();
    public final l0_2 F = new l0_2(), L = new l0_2(), U = new l0_2(), V = new l0_2();
    public final Flag N = new Flag();
    public final Saved X = new Saved();

    public void B() {
    }

    public boolean G(int source) {
        return false;
    }

    public void I(boolean deferred) {
    }

    public SharedPreferences J() {
        return A;
    }

    public SharedPreferences K() {
        return A;
    }

    public H0_2 M() {
        return new H0_2(null, null, 0);
    }

    public static class Flag {
        public void a(boolean value) {
        }
    }

    public static class Saved {
        public Bundle a() {
            return null;
        }
    }
}
