// Stand-in for Firebase's FirebaseApp (not served): only the members this code uses.
package common;

import android.content.Context;

public class AppInstance {
    public Context context;

    public void ensureActive() {
    }
}
