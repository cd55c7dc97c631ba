// Stand-in for Firebase measurement's internal script function (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class E_2 {
    public p_2 a(String name, xd scope, ArrayList arguments) {
        return null;
    }
}
