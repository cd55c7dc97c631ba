// Stand-in for Firebase measurement's InitializationParams (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class q0_2 {
    public long y;
    public boolean z;
    public String A;
    public String B;
    public String C;
    public Bundle D;
    public String E;
}
