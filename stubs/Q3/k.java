// Stand-in for Google Play services' GoogleApiClient.ConnectionCallbacks (not served): only the members this app's
// code calls.
package Q3;

import android.os.Bundle;

public interface k {
    void k(int cause);

    void m(Bundle connectionHint);
}
