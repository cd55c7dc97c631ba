// Stand-in for Google Mobile Ads' WebView ad-page loader (not served): only the members this app's code uses.
package app.ads;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.I6_2;

import java.util.concurrent.Future;

public class AdLoader {
    public Context context;
    public WebView webView;
    public AdRequestParams requestParams;
    public Future<I6_2> adDataFuture;
    public I6_2 adData;

    public String baseUrl() {
        return "";
    }
}
