/*
 * Lets the user pick one of three live formats through a radio group and save it. onCreate reads
 * "live_format", records it in formatMode, checks the matching button and attaches a listener to
 * each button and to the save button, which also receives settingsStore.
 */
package garrilor.app.activity.setting;

import app.api.ApiClient2;
import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.handlers.ViewClickHandler;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener;
import app.ui.click.ActionClickListener2;
import listener.ItemClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import garrilor.app.R;

public class SettingFormatActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;

    /**
     * Starts as the stored "live_format" value (0, 1 or 2 in normal use) and is what the radio
     * listeners and save listener can read through the activity.
     */
    public int formatMode = 0;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_setting_format;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        findViewById(R.id.setting_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.back).setOnClickListener(new ActivityClickHandler(14, this));

        if (AppUtils.isTv(this)) {
            findViewById(R.id.back).setVisibility(View.GONE);
        }

        ApiClient2 settingsStore = new ApiClient2(this);
        RadioGroup radioGroup = findViewById(R.id.rdiongroup);
        int format = settingsStore.prefs.getInt("live_format", 0);
        formatMode = format;

        // Maps the stored format to a button: 1 selects rb_two, 2 selects rb_three, and 0 or any
        // other value falls back to rb_one. For example, a stored 7 shows rb_one while formatMode
        // keeps 7.
        if (format == 1) {
            radioGroup.check(R.id.rb_two);
        } else if (format == 2) {
            radioGroup.check(R.id.rb_three);
        } else {
            radioGroup.check(R.id.rb_one);
        }

        findViewById(R.id.rb_one).setOnClickListener(new ActionClickListener(15, this));
        findViewById(R.id.rb_two).setOnClickListener(new ActionClickListener2(14, this));
        findViewById(R.id.rb_three).setOnClickListener(new ViewClickHandler(12, this));
        findViewById(R.id.save_btn).setOnClickListener(new ItemClickListener(this, 0, settingsStore));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK finishes and HOME goes to the launcher; other keys and key-up events fall through
        // to the superclass.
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
