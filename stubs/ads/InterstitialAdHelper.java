// Stand-in for the app's Google Mobile Ads interstitial load callback (the ads SDK is not served): no ad ever loads.
package ads;

public class InterstitialAdHelper {
    public static class LoadCallback {
    }
}
