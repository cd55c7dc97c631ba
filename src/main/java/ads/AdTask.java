/*
 * A Runnable that holds four untyped arguments and a type code, and casts the arguments back
 * according to that code when it runs. Type 0 repeats the ad load that AdLoader can do inline; an
 * IllegalStateException from it goes to a call on Zg with a label. Types 1 and 2 pass their
 * arguments on to other calls. Any other type builds app metadata from the measurement client and
 * queues a QueryTask. Each constructor must put each argument in the slot that its case reads.
 */
package ads;

import app.dispatch.UtilityDispatcher;

import app.measurement.AppMetadata;
import app.measurement.MeasurementHost;
import app.measurement.QueryTask;
import app.measurement.ServiceClient;
import app.measurement.ServiceComponent;

import android.content.Context;
import android.util.Pair;

import com.google.android.gms.internal.ads.CW;
import com.google.android.gms.internal.ads.Ny;
import com.google.android.gms.internal.ads.Py;
import com.google.android.gms.internal.ads.Zg;
import com.google.android.gms.internal.ads.aU;
import com.google.android.gms.internal.ads.bD;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.iD;
import com.google.android.gms.internal.ads.lx;
import com.google.android.gms.internal.ads.tU;
import com.google.android.gms.internal.ads.tW;
import com.google.android.gms.internal.ads.ui;
import com.google.android.gms.internal.ads.zW;

import java.util.concurrent.atomic.AtomicReference;

import mobileads.AdRequest;

public final class AdTask implements Runnable {
    /**
     * Picks the branch in run. Codes 0, 1 and 2 have their own cases; every other value goes to
     * the default case.
     */
    public final int taskType;
    public final Object arg3;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Stores the arguments in order as arg0 to arg3. Callers must pass them in the order the
     * chosen case casts them.
     */
    public AdTask(Object obj, Object obj2, Object obj3, Object obj4, int taskType) {
        this.taskType = taskType;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                Context context = (Context) this.arg0;
                String adUnitId = (String) this.arg1;
                AdRequest adRequest = (AdRequest) this.arg2;
                ev callback = (ev) this.arg3;
                // An IllegalStateException from the load is reported and not rethrown, so it never
                // reaches the executor thread. Other exceptions still propagate.
                try {
                    new ui(context, adUnitId).d(adRequest.requestData, callback);
                } catch (IllegalStateException e) {
                    Zg.a(context).b("RewardedInterstitialAd.load", e);
                }
                return;
            }
            case 1: {
                Py py = ((Ny) this.arg0).d;
                Py.c((iD) this.arg1, (bD) this.arg2, (lx) this.arg3);
                return;
            }
            case 2: {
                tU target = ((aU) this.arg0).y.h;
                Pair pair = (Pair) this.arg1;
                target.s((Integer) pair.first, (CW) pair.second, (tW) this.arg2, (zW) this.arg3);
                return;
            }
            // The default case reads arg3 as the component and arg0 to arg2 as the reference and
            // two strings. This matches the slots filled by the four-argument constructor below.
            default: {
                ServiceClient client = UtilityDispatcher.checkInitialized((MeasurementHost) ((ServiceComponent) this.arg3).host);
                // The metadata is built here, when the task runs, not when the task was created.
                AppMetadata appMetadata = client.buildAppMetadata(false);
                client.enqueue(new QueryTask(client, (AtomicReference) this.arg0, (String) this.arg1, (String) this.arg2, appMetadata));
                return;
            }
        }
    }

    /**
     * Sets type 3 so run takes the default case. The component is passed first but stored in arg3,
     * so the parameter order differs from the slot order.
     */
    public AdTask(ServiceComponent component, AtomicReference reference, String first, String second) {
        this.taskType = 3;
        this.arg0 = reference;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = component;
    }
}
