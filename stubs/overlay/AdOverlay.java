// Stand-in for Google Mobile Ads' ad overlay (not served): only the members this app's code reads.
package overlay;

import android.app.Activity;

public class AdOverlay {
    public Host host;

    public static class Host {
        public Activity activity;
    }
}
