// Stand-in for Google Play services' Api (not served): only the members this app's code calls.
package com.google.android.gms.common.api;

public class a_2<O> {
}
