/*
 * Lets the user turn the multi-screen feature on or off and pick a layout, shown as a preview
 * image. onCreate reads "is_screen" and "screen_data" from settingsStore.prefs. The select
 * button's handler works with ScreenChangeListener, which uses this activity's public
 * settingsStore and updateScreenImage to save a new layout and redraw the preview. The save
 * button's listener receives the checkbox.
 */
package garrilor.app.activity.setting;

import app.api.ApiClient2;
import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.MultiActionClickListener;
import listener.OptionClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import garrilor.app.R;

public class SettingMultiScreenActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;

    /**
     * Public so ScreenChangeListener can write "screen_data" through its editor.
     */
    public ApiClient2 settingsStore;

    public ImageView screenImage;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_setting_multiscreen;
    }

    /**
     * Maps "screen_data" (default 5) to a preview: 1 and 4 and 5 use the same-numbered images, 2
     * shows ic_screen_3 and 3 shows ic_screen_2. Any value outside 1 to 5 leaves the current image
     * unchanged.
     */
    public final void updateScreenImage() {
        int storedValue = settingsStore.prefs.getInt("screen_data", 5);
        if (storedValue == 1) {
            screenImage.setImageResource(R.drawable.ic_screen_1);
        } else if (storedValue == 2) {
            screenImage.setImageResource(R.drawable.ic_screen_3);
        } else if (storedValue == 3) {
            screenImage.setImageResource(R.drawable.ic_screen_2);
        } else if (storedValue == 4) {
            screenImage.setImageResource(R.drawable.ic_screen_4);
        } else if (storedValue == 5) {
            screenImage.setImageResource(R.drawable.ic_screen_5);
        }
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

        findViewById(R.id.back).setOnClickListener(new MultiActionClickListener(16, this));
        if (Boolean.TRUE.equals(isTv)) {
            findViewById(R.id.back).setVisibility(View.GONE);
        }

        settingsStore = new ApiClient2(this);
        screenImage = findViewById(R.id.screen_image);
        CheckBox screenCheckbox = findViewById(R.id.is_screen);
        // The multi-screen checkbox defaults to checked when "is_screen" is not stored.
        screenCheckbox.setChecked(settingsStore.prefs.getBoolean("is_screen", true));

        findViewById(R.id.select_screen).setOnClickListener(new ActivityClickHandler(16, this));
        findViewById(R.id.save_btn).setOnClickListener(new OptionClickListener(this, 0, screenCheckbox));
        // Runs after screenImage is assigned, since updateScreenImage writes to it.
        updateScreenImage();

        if (Boolean.TRUE.equals(isTv)) {
            screenCheckbox.requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike the other settings screens, BACK is routed through onBackPressed instead of
            // calling finish() directly.
            onBackPressed();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            AppUtils.goHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
