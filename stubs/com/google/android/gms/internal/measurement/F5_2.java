// Stand-in for Firebase measurement's internal phenotype flag holder (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;

public final class F5_2 {
    public static final Supplier<Object> y = I5_2::new;

    public static void a() {
    }
}
