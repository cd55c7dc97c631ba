// Stand-in for Google Mobile Ads' internal JavaScript session service (not served): only the members this app's code
// uses. It starts no session.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class SE {
    public final Object c = new HashMap<String, JE>();

    public static void d(SE service, String adSessionId) {
    }
}
