// Stand-in for Google Play services' internal GoogleApiClient connection state (not served): only the members this
// app's code calls.
package Q3;

import android.os.Bundle;

public interface G_2 {
    void e(Bundle connectionHint);

    void i();

    void q(int cause);

    void s();

    boolean t();

    void u(O3.b_2 result, com.google.android.gms.common.api.a_2 api, boolean optional);

    com.google.android.gms.common.api.internal.a_2 v(com.google.android.gms.common.api.internal.a_2 call);
}
