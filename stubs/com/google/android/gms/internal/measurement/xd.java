// Stand-in for Firebase measurement's internal script scope (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

public class xd {
    /** A child scope. */
    public xd b() {
        return new xd();
    }

    /** Defines a variable in this scope. */
    public void h(String name, p_2 value) {
    }
}
