// Stand-in for a Google Mobile Ads internal long flag (not served).
package com.google.android.gms.internal.ads;

public class Da extends Ba {
    public Da(Long value) {
        super(value);
    }
}
