// Stand-in for a Google Mobile Ads internal ad configuration (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import java.util.List;

public class bD {
    public int b;
    public String w;
    public String n0;
    public List t;

    public static String a(int format) {
        return null;
    }
}
