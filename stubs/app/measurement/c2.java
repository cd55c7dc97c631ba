// Stand-in for Firebase measurement's internal event logger interface (not served): only the members this app's code
// calls.
package app.measurement;

import android.os.Bundle;

public interface c2 {
    void h(String appId, String eventName, Bundle params);
}
