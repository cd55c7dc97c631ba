// Stand-in for Firebase measurement's internal network callback (not served): only the members this app's code calls.
package app.measurement;

import java.io.IOException;
import java.util.Map;

public interface a0_2 {
    void k(String key, int code, IOException error, byte[] data, Map headers);
}
