// Stand-in for the app's Google Mobile Ads consent-and-init helper (the ads and consent SDKs are not served): there is
// no consent form to show and no ad to load, so each theme's start call does nothing.
package ads;

import android.app.Activity;

public class AdHelper {
    public final Activity activity;
    public final f4.Z_2 consent = new f4.Z_2();

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void init() {
    }

    public void load() {
        init();
    }

    public void loadAds() {
        init();
    }

    public void start() {
        init();
    }

    public void initialize() {
        init();
    }
}
