package app.webmessage;

import android.content.pm.PackageInfo;

import app.sync.WebViewPackageSource;

/** Access to the WebView package information. */
public final class WebViewPackages {
    /**
     * Gets the WebView {@link PackageInfo} object.
     */
    public static PackageInfo getWebViewPackageInfo() {
        // Delegates to WebViewPackageSource with no caching or null handling.
        return WebViewPackageSource.getPackageInfo();
    }
}
