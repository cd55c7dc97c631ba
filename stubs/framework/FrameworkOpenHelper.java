// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (not on the build): only the members this code uses.
package framework;

import android.content.Context;

import app.sqlite.OpenHelper;

public class FrameworkOpenHelper implements OpenHelper {
    public FrameworkOpenHelper(Context context, String name, OpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
