// Stand-in for Google Mobile Ads' AdRequest (not served): only the members this app's code calls.
package request;

import android.os.Bundle;

public class AdRequestData {
    public AdRequestData(Builder builder) {
    }

    public static class Builder {
        public Builder addNetworkExtras(Bundle extras) {
            return this;
        }
    }
}
