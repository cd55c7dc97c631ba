// Stand-in for Firebase measurement's internal script scope factory (not served): only the members this app's code
// calls.
package com.google.android.gms.internal.measurement;

public interface I_2 {
    xd k(p_2 value);
}
