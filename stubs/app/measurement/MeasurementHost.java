// Stand-in for Firebase measurement's internal component host (not served): only the members this app's code uses.
package app.measurement;

public class MeasurementHost {
    public ServiceClient serviceClient() {
        return new ServiceClient();
    }
}
