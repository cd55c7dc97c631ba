/*
 * Edits general preferences: EPG autoplay, category ordering, auto refresh, the device name, and
 * the movie and live list limits. Values come from two stores, settingsStore (ApiClient2) and
 * generalSettings (AppStorage). The checkboxes and name field are passed to the save listener,
 * which reads them on click. The increase and decrease controls have their own listeners, and
 * updateLimitTexts redraws the limits from prefs. When the stored value equals DEFAULT_VALUE, the
 * limit controls and the EPG checkbox are hidden, and TV focus moves accordingly.
 */
package garrilor.app.activity.setting;

import app.api.AppStorage;
import app.api.ApiClient2;
import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import config.AppConstants;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener;
import app.ui.click.MultiActionClickListener;
import listener.GeneralSettingsClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import garrilor.app.R;

public class SettingGeneralActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;

    public ApiClient2 settingsStore;

    /**
     * Holds the category-order flag; it is opened in onCreate and closed in onDestroy.
     */
    public AppStorage generalSettings;

    public TextView movieLimitText;

    public TextView liveLimitText;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_setting_general;
    }

    public final void updateLimitTexts() {
        // Both limits default to 20 when not stored, so a fresh install shows "20" twice.
        movieLimitText.setText(String.valueOf(settingsStore.prefs.getInt("movie_limit", 20)));
        liveLimitText.setText(String.valueOf(settingsStore.prefs.getInt("live_limit", 20)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        findViewById(R.id.setting_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));
        Boolean isTv = AppUtils.isTv(this);

        findViewById(R.id.back).setOnClickListener(new MultiActionClickListener(15, this));
        if (Boolean.TRUE.equals(isTv)) {
            findViewById(R.id.back).setVisibility(View.GONE);
        }

        settingsStore = new ApiClient2(this);
        generalSettings = new AppStorage(this);
        movieLimitText = findViewById(R.id.limit_movie);
        liveLimitText = findViewById(R.id.limit_live);

        CheckBox epgCheckbox = findViewById(R.id.is_epg);
        epgCheckbox.setChecked(settingsStore.prefs.getBoolean("is_autoplay_epg", false));
        CheckBox categoryOrderCheckbox = findViewById(R.id.is_category);
        categoryOrderCheckbox.setChecked(generalSettings.prefs.getBoolean("is_categories_order", false));
        CheckBox autoRefreshCheckbox = findViewById(R.id.is_refresh);
        // Auto refresh mirrors isPlayerEnabled() rather than a direct prefs key.
        autoRefreshCheckbox.setChecked(settingsStore.isPlayerEnabled());

        EditText editText = findViewById(R.id.ed_device_name);
        editText.setText(settingsStore.getUserAgent());

        findViewById(R.id.mini_increase).setOnClickListener(new ActivityClickHandler(15, this));
        findViewById(R.id.mini_decrease).setOnClickListener(new ActionClickListener(16, this));
        findViewById(R.id.save_btn).setOnClickListener(new GeneralSettingsClickListener(this, editText, epgCheckbox, categoryOrderCheckbox, autoRefreshCheckbox));

        updateLimitTexts();
        // With the default stored value, the limit buttons and EPG checkbox are removed, but the
        // limit texts are still filled in just above.
        if (settingsStore.getStoredValue().equals(AppConstants.DEFAULT_VALUE)) {
            findViewById(R.id.mini_increase).setVisibility(View.GONE);
            findViewById(R.id.mini_decrease).setVisibility(View.GONE);
            epgCheckbox.setVisibility(View.GONE);
        }

        if (Boolean.TRUE.equals(isTv)) {
            // The EPG checkbox gets focus only when it is visible; otherwise category order gets
            // it, so focus never lands on a hidden view.
            if (epgCheckbox.getVisibility() == View.VISIBLE) {
                findViewById(R.id.is_epg).requestFocus();
            } else {
                categoryOrderCheckbox.requestFocus();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            AppUtils.goHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        AppStorage appStorage = generalSettings;
        // The field is still null if onCreate never reached its assignment, so the check keeps
        // close() from throwing.
        if (appStorage != null) {
            appStorage.close();
        }
        super.onDestroy();
    }
}
