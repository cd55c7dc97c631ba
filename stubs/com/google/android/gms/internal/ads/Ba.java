// Stand-in for a Google Mobile Ads internal flag (not served): it only holds its default value.
package com.google.android.gms.internal.ads;

public class Ba {
    private final Object value;

    public Ba(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
