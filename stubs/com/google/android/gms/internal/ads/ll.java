// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import java.util.Map;

import u3.f1_2;

public class ll {
    public final Events x = new Events();

    public void M4(f1_2 options) {
    }

    public static class Events {
        public void N(String name, Map params) {
        }
    }
}
