// Stand-in for Firebase measurement's internal phenotype flag values (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

public class O5_2 {
    public long b() {
        return 0L;
    }
}
