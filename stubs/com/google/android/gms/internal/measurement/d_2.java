// Stand-in for Firebase measurement's internal cloneable event (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

public class d_2 implements Cloneable {
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
