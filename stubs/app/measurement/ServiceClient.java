// Stand-in for Firebase measurement's internal service client (not served): it sends nothing.
package app.measurement;

public class ServiceClient {
    public AppMetadata buildAppMetadata(boolean withConsent) {
        return null;
    }

    public void enqueue(Runnable task) {
    }
}
