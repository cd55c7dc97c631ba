// Stand-in for the app's Google Mobile Ads full-screen load callback (the ads SDK is not served): no ad ever loads.
package ads;

public class BannerAdListener {
    public static class Callback {
    }
}
