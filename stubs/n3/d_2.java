// Stand-in for Google Mobile Ads' AdRequest (not served): only the members this app's code calls.
package n3;

import android.os.Bundle;

public class d_2 {
    public d_2(a_2 builder) {
    }

    /** AdRequest.Builder; a(Bundle) adds the network extras. */
    public static class a_2 {
        public a_2 a(Bundle extras) {
            return this;
        }
    }
}
