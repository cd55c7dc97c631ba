// Stand-in for Firebase measurement's internal phenotype flag holder (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

public final class o4_2 {
    public static void a() {
    }
}
