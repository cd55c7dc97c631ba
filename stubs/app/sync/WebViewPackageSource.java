// Stand-in for androidx.webkit's internal ApiHelperForO (restricted, not public API): only the members this app's code
// calls.
package app.sync;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class WebViewPackageSource {
    public static PackageInfo getPackageInfo() {
        return WebView.getCurrentWebViewPackage();
    }
}
