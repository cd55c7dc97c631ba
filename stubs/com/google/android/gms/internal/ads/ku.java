// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;

public class ku {
    public final ArrayList b = new ArrayList();

    public void b(String adapterName) {
    }

    public HashMap e() {
        return new HashMap();
    }
}
