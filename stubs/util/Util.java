// Stand-in for a media3-session internal bundle helper (not public in the served package): only the members this code uses.
package util;

import android.os.Bundle;

public final class Util {
    public static Bundle readBundle(Bundle bundle) {
        return bundle;
    }
}
