/*
 * Shows a landscape "about" screen. After the window setup it reads author, email, website,
 * contact and description strings from the `SharedPreferences` held by `ApiClient2` into text
 * views, and shows a fixed version label. The `settings` field must be created before those reads.
 * Back and Home key presses are handled here; every other key goes to the framework.
 */
package garrilor.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.api.ApiClient2;
import app.handlers.BaseActivity;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener;
import garrilor.app.R;

public class AboutUsActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public ApiClient2 settings;
    
    public TextView authorView, emailView, websiteView, contactView, descriptionView, versionView;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_about;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation value 0 is `ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE`.
        setRequestedOrientation(0);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        findViewById(R.id.play_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));

        findViewById(R.id.back_button).setOnClickListener(new ActionClickListener(3, this));
        // On TV the on-screen back button is hidden, and the remote's back key is handled in
        // `onKeyDown` instead.
        if (AppUtils.isTv(this)) findViewById(R.id.back_button).setVisibility(View.GONE);
        settings = new ApiClient2(this);

        authorView = (TextView) findViewById(R.id.about_app_developer);
        emailView = (TextView) findViewById(R.id.about_app_email);
        websiteView = (TextView) findViewById(R.id.about_app_website);
        contactView = (TextView) findViewById(R.id.about_app_contact_number);
        descriptionView = (TextView) findViewById(R.id.about_app_description);
        versionView = (TextView) findViewById(R.id.about_app_version);

        // Each key is read twice. A missing key gives "", and a stored value that is blank after
        // trim (such as "   ") is replaced by "". Any other value is shown untrimmed. The next
        // four lines follow the same rule.
        authorView.setText(!settings.prefs.getString("app_author", "").trim().isEmpty() ? settings.prefs.getString("app_author", "") : "");
        emailView.setText(!settings.prefs.getString("app_email", "").trim().isEmpty() ? settings.prefs.getString("app_email", "") : "");
        websiteView.setText(!settings.prefs.getString("app_website", "").trim().isEmpty() ? settings.prefs.getString("app_website", "") : "");
        contactView.setText(!settings.prefs.getString("app_contact", "").trim().isEmpty() ? settings.prefs.getString("app_contact", "") : "");
        descriptionView.setText(!settings.prefs.getString("app_description", "").trim().isEmpty() ? settings.prefs.getString("app_description", "") : "");
        // The version text is a literal and is not read from preferences.
        versionView.setText("1.0.1");
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Action 0 is `ACTION_DOWN`, so only key presses are handled here; key releases fall
        // through to `super`.
        if(event.getAction()== 0){
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            else if(keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
