// Stand-in for Firebase measurement's internal runtime (not served): only the members this app's code uses.
package measurement;

public class MeasurementRuntime {
    public final MeasurementConfig config = new MeasurementConfig();

    public Identity identity() {
        return new Identity();
    }

    public DataStore getDataStore() {
        return new DataStore();
    }

    public static class Identity {
        public String getAppId() {
            return null;
        }
    }

    public static class DataStore {
        public void reset(boolean keepConsent) {
        }
    }
}
