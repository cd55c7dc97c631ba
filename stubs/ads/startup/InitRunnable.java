// Stand-in for Google Mobile Ads' background initialisation task (not served): it only finishes the stand-in's init.
package ads.startup;

import ads.client.MobileAdsSettingManager;

import android.content.Context;

public class InitRunnable implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public InitRunnable(MobileAdsSettingManager manager, Context context, int kind, boolean flag) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initOnCurrentThread(context);
    }
}
