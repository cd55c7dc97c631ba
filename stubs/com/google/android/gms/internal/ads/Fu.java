// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public class Fu {
    public Object f;
    public ScheduledExecutorService k;
    public final ku l = new ku();
    public final Stats o = new Stats();
    public sK i;
    public final Adapters h = new Adapters();
    public Executor j;
    public final Errors e = new Errors();
    public final sE p = new sE();

    public void d(String adapterName, int state, String description, boolean done) {
    }

    public static class Stats {
        public void A(String adapterName) {
        }

        public void m(String reason) {
        }
    }

    public static class Adapters {
        public yD b(String adapterName, JSONObject settings) throws oD {
            return null;
        }
    }

    public static class Errors {
        public void c(Throwable e) {
        }
    }
}
