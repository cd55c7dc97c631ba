/*
 * Declares what a loaded ad must provide: a way to show it and its adapter info. Also has a static
 * entry point that checks its arguments on the main thread and then loads the ad, either inline
 * or, when two flags are both on, through a type 0 AdTask on the background executor.
 */
package ads;

import common.Preconditions;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.Ra;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.ui;
import com.google.android.gms.internal.ads.wb;

import mobileads.AdRequest;
import mobileads.AdapterInfo;

import flags.FlagRegistry;

import executors.AdExecutors;

public abstract class AdLoader {

    public abstract void showAd(Activity activity, Ra callback);

    public abstract AdapterInfo getAdapter();

    /**
     * The checks run before any work starts. A null context, a null ad unit id or a call off the
     * main thread fails here instead of later inside the background task.
     */
    public static void loadAd(Context context, String adUnitId, AdRequest adRequest, ev callback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        La.a(context);
        // Both flags must be true to move the load to the background. That branch then returns, so
        // the inline load below does not also run.
        if ((Boolean) wb.k.d()) {
            if ((Boolean) FlagRegistry.instance.values.get(La.ia)) {
                AdExecutors.background.execute(new AdTask(context, adUnitId, adRequest, callback, 0));
                return;
            }
        }
        new ui(context, adUnitId).d(adRequest.requestData, callback);
    }
}
