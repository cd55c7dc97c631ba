// Stand-in for Firebase measurement's internal service client (not served): it sends nothing.
package measurement;

import app.measurement.AppMetadata;
import app.measurement.EventServiceApi;

/**
 * Every query returns a fixed value (false, null, zero, or an empty environment), and runOnService
 * discards its task without running it.
 */
public class ServiceClient {
    public Object runtime;
    public EventServiceApi service;
    public final MeasurementLog cache = new MeasurementLog();

    public boolean isRemoteService() {
        return false;
    }

    public Environment getEnvironment() {
        return new Environment();
    }

    public AppMetadata buildAppMetadata(boolean withConsent) {
        return null;
    }

    public void runOnService(Runnable task) {
    }

    public MeasurementLog getCache() {
        return cache;
    }

    public void onServiceCallFinished() {
    }

    public static class Environment {
        public long getServiceVersion() {
            return 0L;
        }
    }
}
