// Stand-in for Firebase measurement's internal options store (not served): only the members this app's code uses.
package measurement;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

public class MeasurementOptions {
    public final AtomicReference<Object> defaultEventParameters = new AtomicReference<>();
    public SharedPreferences preferences;

    public void checkInitialized() {
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
