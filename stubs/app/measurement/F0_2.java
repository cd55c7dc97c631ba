// Stand-in for Firebase measurement's internal service host interface (not served): only the members this app's code calls.
package app.measurement;

import android.content.Context;

public interface F0_2 {
    Context a();

    V3.a_2 b();

    A3.j_2 h();

    U_2 j();

    t0_2 m();
}
