// Stand-in for Google Mobile Ads' AdRequest (not served): only the members this app's code calls.
package adrequest;

import android.os.Bundle;

public class AdLoadRequest {
    public AdLoadRequest(Builder builder) {
    }

    public static class Builder {
        public Builder addExtras(Bundle extras) {
            return this;
        }
    }
}
