// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import u3.f1_2;

public class Gx {
    public final Options d = new Options();

    public static class Options {
        public f1_2 a;
    }
}
