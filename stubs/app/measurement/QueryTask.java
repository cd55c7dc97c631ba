// Stand-in for Firebase measurement's internal user-property query (not served): it queries nothing.
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public class QueryTask implements Runnable {
    public QueryTask(ServiceClient client, AtomicReference result, String origin, String name, AppMetadata metadata) {
    }

    @Override
    public void run() {
    }
}
