// Stand-in for a Google Mobile Ads internal (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class xs {
    public org.json.JSONObject n() {
        return null;
    }

    public org.json.JSONObject o() {
        return null;
    }

    public java.util.Map p() {
        return null;
    }
}
