// Stand-in for Firebase measurement's internal script function group (not served): only the members this app's code
// calls.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class x_2 extends E_2 {
    /** The names this group handles. */
    public final ArrayList a = new ArrayList();
}
