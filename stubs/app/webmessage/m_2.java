// Stand-in for androidx.webkit's internal WebViewProviderFactory (restricted, not public API): only the members this
// app's code calls.
package app.webmessage;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface m_2 {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();

    String[] l();
}
