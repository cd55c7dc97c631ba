// Stand-in for Google Mobile Ads' AdRequest (not served): only the members this app's code calls.
package request;

import android.os.Bundle;

public class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }

    public static class AdRequestBuilder {
        public AdRequestBuilder addExtras(Bundle extras) {
            return this;
        }
    }
}
