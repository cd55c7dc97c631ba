/*
 * Lets the user choose between 12-hour and 24-hour time with two radio buttons. onCreate reads
 * settingsStore.is24Hour(), stores it in is24Hour and checks the matching button. A listener is
 * attached to each button, and a save listener receives settingsStore.
 */
package garrilor.app.activity.setting;

import app.api.ApiClient2;
import app.handlers.BaseActivity;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.BackClickListener;
import app.ui.click.MultiActionClickListener;
import listener.PosterClickHandler;

import app.ui.click.ViewClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import garrilor.app.R;

public class SettingTimeFormatActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;

    /**
     * The true default is overwritten in onCreate with the stored setting before any listener can
     * run.
     */
    public boolean is24Hour = true;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_setting_time_format;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        findViewById(R.id.setting_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));

        findViewById(R.id.back).setOnClickListener(new BackClickListener(8, this));
        if (AppUtils.isTv(this)) {
            findViewById(R.id.back).setVisibility(View.GONE);
        }

        ApiClient2 settingsStore = new ApiClient2(this);
        RadioGroup radioGroup = findViewById(R.id.rdiongroup);
        boolean is24HourFormat = settingsStore.is24Hour();
        this.is24Hour = is24HourFormat;
        // 24-hour maps to rb_two and 12-hour to rb_one; this pairing must match what the listeners
        // and the save handler expect.
        if (is24HourFormat) {
            radioGroup.check(R.id.rb_two);
        } else {
            radioGroup.check(R.id.rb_one);
        }

        findViewById(R.id.rb_one).setOnClickListener(new ViewClickListener(16, this));
        findViewById(R.id.rb_two).setOnClickListener(new MultiActionClickListener(17, this));
        findViewById(R.id.save_btn).setOnClickListener(new PosterClickHandler(this, 0, settingsStore));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a key-down, BACK finishes and HOME goes to the launcher; everything else goes to the
        // superclass.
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
