// Stand-in for the User Messaging Platform's internal g_2 (not served): only the members this app's code calls.
package f4;

import android.app.Application;

import java.util.Collections;
import java.util.Map;

public class g_2 {
    public g_2(Application application) {
    }

    public Map a() {
        return Collections.emptyMap();
    }
}
