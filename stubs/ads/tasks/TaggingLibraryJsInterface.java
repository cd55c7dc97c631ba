// Stand-in for Google Mobile Ads' tagging-library JavaScript interface (not served): only the members this app's code reads.
package ads.tasks;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.nD;

public class TaggingLibraryJsInterface {
    public Context context;
    public WebView webView;
    public nD signalAppender;
    public nD alternateSignalAppender;
    public ClickHandler clickHandler;

    public static class ClickHandler {
        public void handleClick(String url, Object extras) {
        }
    }
}
