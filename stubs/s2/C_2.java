// Stand-in for WorkManager's WorkTagDao (not served): only the members this app's code calls.
package s2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public interface C_2 {
    void h(String workSpecId, LinkedHashSet tags);

    ArrayList l(String workSpecId);
}
