// Stand-in for Google Mobile Ads' client settings holder (not served): its flag store reads every flag as its default.
package u3;

import ads.client.AdsConfig;

public class r_2 {
    public static final r_2 d = new r_2();

    public final AdsConfig.FlagStore c = AdsConfig.settings.flagStore;
}
