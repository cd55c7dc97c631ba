// Stand-in for OneSignal's SDK interface (not served): only the members this app's code calls. It registers nothing.
package sdk.core;

import android.content.Context;

public class SdkInitializer {
    public boolean initWithContext(Context context, String appId) {
        return true;
    }
}
