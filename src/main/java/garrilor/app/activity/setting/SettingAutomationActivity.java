/*
 * Edits the auto-update settings: three checkboxes for live, movies and series, plus an interval
 * shown in hours. onCreate reads the current values from settingsStore.prefs and hands the
 * checkbox views to the save listener, which reads their states on click. updateHoursText redraws
 * the interval label from "add_data".
 */
package garrilor.app.activity.setting;

import app.api.ApiClient2;
import app.handlers.BaseActivity;
import app.handlers.ViewClickHandler;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener2;
import listener.UpdateClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import garrilor.app.R;

public class SettingAutomationActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;

    public ApiClient2 settingsStore;

    public TextView hoursTextView;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_setting_automation;
    }

    /**
     * Reads "add_data" with a default of 5, so with nothing stored the label reads "5 Hours".
     */
    public final void updateHoursText() {
        hoursTextView.setText(String.valueOf(settingsStore.prefs.getInt("add_data", 5)) + " Hours");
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

        findViewById(R.id.back).setOnClickListener(new ActionClickListener2(13, this));
        if (Boolean.TRUE.equals(isTv)) {
            findViewById(R.id.back).setVisibility(View.GONE);
        }

        settingsStore = new ApiClient2(this);
        hoursTextView = findViewById(R.id.tv_hours);
        CheckBox liveCheckbox = findViewById(R.id.cb_live);
        // All three auto-update flags default to true when not yet stored.
        liveCheckbox.setChecked(settingsStore.prefs.getBoolean("auto_update_live", true));
        CheckBox movieCheckbox = findViewById(R.id.cb_movies);
        movieCheckbox.setChecked(settingsStore.prefs.getBoolean("auto_update_movies", true));
        CheckBox seriesCheckbox = findViewById(R.id.cb_series);
        seriesCheckbox.setChecked(settingsStore.prefs.getBoolean("auto_update_series", true));

        findViewById(R.id.update_profile).setOnClickListener(new ViewClickHandler(11, this));
        findViewById(R.id.save_btn).setOnClickListener(new UpdateClickListener(this, liveCheckbox, movieCheckbox, seriesCheckbox, 0));
        // Must come after hoursTextView is assigned, otherwise the call would hit a null view.
        updateHoursText();

        if (Boolean.TRUE.equals(isTv)) {
            findViewById(R.id.cb_live).requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN events are intercepted. BACK finishes, HOME goes to the launcher, and
        // other keys go to the superclass.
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
}
