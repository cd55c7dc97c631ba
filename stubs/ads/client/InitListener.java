// Stand-in for Google Mobile Ads' adapter-initialisation listener of the settings manager (not served).
package ads.client;

public class InitListener {
    public final MobileAdsSettingManager manager;

    public InitListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
