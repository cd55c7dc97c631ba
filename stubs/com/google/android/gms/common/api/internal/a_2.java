// Stand-in for Google Play services internals (not served): obfuscated class a_2, only the members this code uses.
package com.google.android.gms.common.api.internal;

public class a_2 {
    public a_2(Object... args) {
    }
}
