// Stand-in for Google Mobile Ads' holder of an ad's event callback (not served).
package app.ads;

import com.google.android.gms.internal.ads.Uk;

public class AdHolder {
    public Uk adCallback;
}
