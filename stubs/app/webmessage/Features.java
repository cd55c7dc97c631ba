// Stand-in for androidx.webkit's internal WebViewFeatureInternal (restricted, not public API): only the feature this
// app's code reads. Like WEB_MESSAGE_ARRAY_BUFFER in webkit 1.6+, it has no framework API, so only the flag list counts.
package app.webmessage;

public final class Features {
    public static final FeatureFlag MESSAGE_PAYLOAD = new FeatureFlag.NeverFlag("WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
}
