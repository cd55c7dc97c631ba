// Stand-in for Google Mobile Ads' ad WebView (not served).
package webview;

import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }
}
