// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class mx extends Exception {
    public final Error y = new Error();

    public static class Error {
        public int x;
    }
}
