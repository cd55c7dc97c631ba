// Stand-in for Firebase measurement's internal service client accessor (not served).
package client;

import measurement.MeasurementRuntime;
import measurement.ServiceClient;

public class ServiceClients {
    public static ServiceClient of(MeasurementRuntime runtime) {
        return new ServiceClient();
    }
}
