// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.concurrent.Callable;

public class Hi implements Callable<Object> {
    public Hi(Object service, String packageName) {
    }

    @Override
    public Object call() {
        return Collections.emptyList();
    }
}
