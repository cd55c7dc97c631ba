// Stand-in for Google Mobile Ads' secondary-thread initialisation task (not served): it only finishes the stand-in's init.
package ads.tasks;

import ads.client.MobileAdsSettingManager;

import android.content.Context;

public class InitTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public InitTask(MobileAdsSettingManager manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initOnCurrentThread(context);
    }
}
