// Stand-in for Google Play services' internal GoogleApiClient state (not served): only the members this app's code
// calls.
package Q3;

import android.os.Bundle;

import java.util.concurrent.locks.ReentrantLock;

public class n_2 {
    public final ReentrantLock I = new ReentrantLock();
    public Bundle E;
    public O3.b_2 F;
    public O3.b_2 G;
    public boolean H;
    public Callbacks A;

    public static void i(n_2 client) {
    }

    public static void h(n_2 client, int cause) {
    }

    public interface Callbacks {
        void onConnectionSuspended(int cause);
    }
}
