// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class qj implements Executor {
    @Override
    public void execute(Runnable command) {
    }
}
