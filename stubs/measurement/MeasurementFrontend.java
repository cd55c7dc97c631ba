// Stand-in for Firebase measurement's internal frontend (not served): only the members this app's code uses.
package measurement;

import android.os.Bundle;

public class MeasurementFrontend {
    public Object runtime;
    public final MeasurementOptions options = new MeasurementOptions();
    public final MeasurementLog cache = new MeasurementLog();

    public Bundle filterParameters(Bundle bundle) {
        return bundle;
    }

    public MeasurementOptions getOptions() {
        return options;
    }

    public MeasurementLog getCache() {
        return cache;
    }
}
