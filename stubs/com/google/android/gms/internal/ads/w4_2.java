// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class w4_2 {
    public final SparseArray<Object> f = new SparseArray<>();
}
