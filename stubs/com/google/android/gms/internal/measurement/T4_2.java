// Stand-in for Firebase measurement's internal phenotype flag holder (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;

public final class T4_2 {
    public static final Supplier<Object> y = R4_2::new;
}
