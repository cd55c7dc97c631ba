// Stand-in for Google Mobile Ads' client settings holder with its flag store (not served): only the members this app's
// code calls. Every flag reads as its default value.
package ads.client;

import com.google.android.gms.internal.ads.Ba;

public class AdsConfig {
    public static final AdsConfig settings = new AdsConfig();

    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        public Object a(Ba flag) {
            return flag.d();
        }
    }
}
