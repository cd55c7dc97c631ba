// Stand-in for WorkManager's generated Room database (work-runtime is not on the build) (not served): only the
// members this app's code calls.
package androidx.work.impl;

import android.database.Cursor;
import android.database.MatrixCursor;

public class WorkDatabase_Impl {
    /** Checks that this is not the main thread. */
    public void b() {
    }

    public void c() {
    }

    public void m() {
    }

    public void j() {
    }

    public Cursor k(U1.k query, Object cancellationSignal) {
        return new MatrixCursor(new String[] {"value"});
    }
}
