// Stand-in for Firebase measurement's internal phenotype flag holder (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;

public final class z5_2 {
    public static final Supplier<Object> y = C5_2::new;
}
