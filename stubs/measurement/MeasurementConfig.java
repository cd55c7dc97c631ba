// Stand-in for Firebase measurement's internal config reader (not served): every flag is off and unset.
package measurement;

public class MeasurementConfig {
    public boolean isEnabled(String appId, Object flag) {
        return false;
    }

    public String read(String appId, Object flag) {
        return null;
    }
}
