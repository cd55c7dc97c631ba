// Stand-in for Firebase measurement's internal service call task (not served): it calls nothing.
package ads.tasks;

import android.os.Bundle;

import app.measurement.AppMetadata;

import measurement.ServiceClient;

public class ServiceCallRunner implements Runnable {
    public ServiceCallRunner(ServiceClient client, AppMetadata metadata, Bundle bundle, int kind) {
    }

    @Override
    public void run() {
    }
}
