/*
 * Shows one web page full screen in landscape. onCreate sets the title from page_title and loads
 * web_url into the WebView with JavaScript on. onBackPressed walks back through that WebView's
 * history before it leaves the screen.
 */
package garrilor.app.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.handlers.BaseActivity;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.MultiActionClickListener;

import garrilor.app.R;

/** Shows the page of the extra web_url under the title of the extra page_title. */
public class WebActivity extends BaseActivity {

    /**
     * Assigned in onCreate and read by onBackPressed, so it has to be set before any back press
     * can arrive.
     */
    public WebView webView;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_web;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        findViewById(R.id.backgroundOverlay).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.btnBack).setOnClickListener(new MultiActionClickListener(9, this));
        // On TV the on-screen back button is removed, and the remote's back key goes through
        // onBackPressed instead.
        if (AppUtils.isTv(this)) {
            findViewById(R.id.btnBack).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra("page_title"));

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
        // On TV the page takes focus at once, so the remote's arrow keys act on it rather than on
        // the header.
        if (AppUtils.isTv(this)) {
            webView.requestFocus();
        }
    }

    /** Back steps through the page history first. */
    @Override
    public final void onBackPressed() {
        // With pages A then B visited, the first back returns to A and the second one closes the
        // screen through super.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
