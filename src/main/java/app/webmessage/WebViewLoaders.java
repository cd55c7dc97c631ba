package app.webmessage;

import android.webkit.WebView;

/**
 * Class for managing access to WebView-specific information.
 */
public final class WebViewLoaders {

    /**
     * Gets the WebView ClassLoader in the current process.
     */
    public static ClassLoader getWebViewClassLoader() {
        // This platform method was added in API 28, so calling it on older SDKs fails.
        return WebView.getWebViewClassLoader();
    }
}
