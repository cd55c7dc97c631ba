// Stand-in for Google Mobile Ads' AdRequest (not served): only the members this app's code calls.
package adrequests;

import android.os.Bundle;

public class AdRequestConfig {
    public AdRequestConfig(Builder builder) {
    }

    public static class Builder {
        public Builder withExtras(Bundle extras) {
            return this;
        }
    }
}
