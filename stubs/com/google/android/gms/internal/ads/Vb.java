// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface Vb {
    JSONObject a();

    JSONObject b_5();

    void d();

    void j(MotionEvent event);
}
