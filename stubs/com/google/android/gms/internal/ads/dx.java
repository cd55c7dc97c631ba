// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class dx {
    public SE e;
    public Target d;

    public static class Target {
        public void M0(Object callback) {
        }
    }
}
