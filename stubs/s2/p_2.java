// Stand-in for WorkManager's insertion adapter of WorkName (not served): only the members this app's code calls.
package s2;

import androidx.work.impl.WorkDatabase_Impl;

public class p_2 {
    public p_2(WorkDatabase_Impl database) {
    }

    public void f(Object entity) {
    }
}
