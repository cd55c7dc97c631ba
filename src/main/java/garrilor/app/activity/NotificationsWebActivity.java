/*
 * Shows the description of the notification picked by the shared index as HTML on a landscape,
 * full-screen screen. The WebView has JavaScript on and a transparent background. The stored
 * is_rtl preference decides whether the markup is wrapped in a right-to-left document.
 */
package garrilor.app.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.dialog.CipherTaskHandler;

import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import config.AppConstants;

import app.model.InfoItem;

import garrilor.app.R;

import java.util.ArrayList;

public class NotificationsWebActivity extends BaseActivity {
    public static final int ORIENTATION_LANDSCAPE = 0;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_notifications_web;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ORIENTATION_LANDSCAPE);

        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        findViewById(R.id.backgroundOverlay).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickHandler(8, this));

        if(AppUtils.isTv(this)){
            findViewById(R.id.btnBack).setVisibility(View.GONE);
        }

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        ArrayList<InfoItem> notifications = AppConstants.notifications;
        int notificationIndex = AppConstants.notificationIndex;
        String description;
        // Any failure, such as an index outside the list, leaves an empty description, so the page
        // renders blank instead of crashing.
        try {
            InfoItem infoItem = notifications.get(notificationIndex);
            description = infoItem.description;
        } catch (Exception e) {
            e.printStackTrace();
            description = "";
        }
        Boolean region = Boolean.FALSE;
        new CipherTaskHandler(this);
        SharedPreferences sharedPreferences = getSharedPreferences("streambox_sph", 0);
        sharedPreferences.edit();
        // True when the stored is_rtl flag is false or missing, since the default is false. A
        // stored true makes this false and selects the rtl wrapper.
        Boolean isLtr = region.equals(Boolean.valueOf(sharedPreferences.getBoolean("is_rtl", false)));
        // Forces white text, which sits on the transparent background set below.
        String style = "<style> body{color:#fff !important;}</style>";
        // The description is inserted as-is, so any HTML tags in it render as markup.
        String body = "<style type=\"text/css\">body{font-size:15px;}</style>" + "<div>" + description + "</div>";
        // The left-to-right branch is a bare fragment without html or body tags.
        String renderedHtml = isLtr
                ? style + body
                : "<html dir=\"rtl\" lang=\"\"><body>" + style + body + "</body></html>";
        webView.setScrollbarFadingEnabled(true);
        webView.setBackgroundColor(0);
        // Loaded with an empty base URL and no history URL.
        webView.loadDataWithBaseURL("", renderedHtml, "text/html", "utf-8", null);

        if (AppUtils.isTv(this)) {
            webView.requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are acted on. Back closes the screen, and home goes to the home
        // screen through the helper.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
