// Stand-in for the app's Google Mobile Ads interstitial load callback (the ads SDK is not served): no ad ever loads.
package app.ads;

public class InterstitialAdManager {
    public static class LoadCallback {
    }
}
