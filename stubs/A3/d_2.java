// Stand-in for a Google Mobile Ads internal listener (not served): only the members this app's code calls.
package A3;

public interface d_2 {
    void q(com.google.android.gms.internal.ads.I_2 source);
}
