// Stand-in for Firebase measurement's internal phenotype flag values (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

public class m4_2 {
    public long b() {
        return 0L;
    }

    public long o() {
        return 0L;
    }

    public long j0() {
        return 0L;
    }

    public long h() {
        return 0L;
    }

    public long D() {
        return 0L;
    }

    public long e() {
        return 0L;
    }

    public long M() {
        return 0L;
    }

    public long P() {
        return 0L;
    }
}
