// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class N0_2 (the measurement start-up config), only the members this code uses.
package app.measurement;

import com.google.android.gms.internal.measurement.q0_2;

public class N0_2 {
    public long f;
    public q0_2 g;
}
