// Stand-in for Firebase measurement's event logging task; it logs nothing (not served): only the members this app's code calls.
package events;

import app.measurement.AppMeasurementService;
import app.measurement.EventParcel;

public class LogEventTask implements Runnable {
    public LogEventTask(AppMeasurementService service, EventParcel event, String packageName) {
    }

    @Override
    public void run() {
    }
}
