// Stand-in for the app's Mobile Ads initialisation-complete listener (the ads SDK is not served): nothing to do when done.
package app.api;

import ads.client.MobileAdsSettingManager;

public class InitCallback implements MobileAdsSettingManager.Listener {
    @Override
    public void onInitializationComplete() {
    }
}
