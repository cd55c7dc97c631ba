// Stand-in for WorkManager's shared SQL statement (not served): only the members this app's code calls.
package s2;

import androidx.work.impl.WorkDatabase_Impl;

public class x_2 {
    public x_2(WorkDatabase_Impl database, int kind) {
    }
}
