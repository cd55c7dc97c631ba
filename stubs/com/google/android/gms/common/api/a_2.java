// Stand-in for Google Play services' Api (not served): only the members this app's code calls.
package com.google.android.gms.common.api;

public class a_2<O> {

    public static class e_2 {
        public e_2(Object... args) {
        }

        public void h() {
        }
    }
}
