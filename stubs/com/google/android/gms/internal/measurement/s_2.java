// Stand-in for Firebase measurement's internal script function call (not served): only the members this app's code
// calls.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class s_2 extends p_2 {
    public String x;
    public ArrayList y;
}
