// Stand-in for WorkManager's WorkNameDao (not served): only the members this app's code calls.
package s2;

import java.util.ArrayList;

public interface o_2 {
    void i(n_2 workName);

    ArrayList o(String workSpecId);
}
