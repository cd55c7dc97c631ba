// Stand-in for Google Play services' cloud messaging Rpc (not served): only the members this app's code reads.
package cloudmessaging;

import android.content.Context;

public class Rpc {
    public Context context;
    public final Metadata metadata = new Metadata();

    public static class Metadata {
        public int getGmsVersionCode() {
            return 0;
        }
    }
}
