// Stand-in for Firebase measurement's measurement service implementation (not served): only the members this app's code calls.
package app.measurement;

public interface AppMeasurementService {
    ServiceRuntime runtime = new ServiceRuntime();

    void checkCaller(String packageName, boolean allowSameUid);

    void schedule(Runnable task);

    void verifyAppMetadata(AppMetadata appMetadata);
}
