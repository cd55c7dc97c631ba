// Stand-in for WorkManager's insertion adapter of WorkTag (not served): only the members this app's code calls.
package s2;

import androidx.work.impl.WorkDatabase_Impl;

public class c_2 {
    public c_2(WorkDatabase_Impl database, int kind) {
    }

    public void f(Object entity) {
    }
}
