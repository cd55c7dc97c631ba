// Stand-in for Firebase measurement's internal script value (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

public class p_2 {
}
