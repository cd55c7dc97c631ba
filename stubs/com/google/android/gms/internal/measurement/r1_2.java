// Stand-in for Firebase measurement's internal checks (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

public final class r1_2 {
    public static void e(Object value) {
    }
}
