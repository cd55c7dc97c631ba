// Stand-in for the app's Google Mobile Ads full-screen load callback (the ads SDK is not served): no ad ever loads.
package app.ads;

public class BannerAdManager {
    public static class LoadCallback {
    }
}
