/*
 * Builds a landscape settings screen that loads each display option from stored preferences into a
 * checkbox, hides options that do not apply, and marks which of four theme pages is current.
 * onCreate does all setup in one pass: window flags, checkbox states, visibility rules and initial
 * focus, then listeners and highlight colours for the theme buttons. The save button's
 * SaveSettingsListener receives the checkbox views directly when it is created. applyTheme stores
 * a new page and recreates the activity, so the same onCreate pass redraws the screen for that
 * page.
 */
package garrilor.app.activity.setting;

import app.ui.click.BackClickListener;

import app.ui.click.ActionClickListener2;

import app.ui.click.ViewClickListener;

import app.ui.click.MultiActionClickListener;

import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.nemosofts.theme.ThemeEngine;

import listener.SaveSettingsListener;

import app.api.ApiClient2;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import config.AppConstants;

import colors.ColorHelper;

import androidx.core.content.ContextCompat;

import garrilor.app.R;

/**
 * Settings screen hosted by BaseActivity; its layout comes from getLayoutResource, and all view
 * wiring happens once per creation in onCreate.
 */
public class SettingUIActivity extends BaseActivity {

    public static final int DEFAULT_PAGE = 0;

    /**
     * Created anew in each onCreate; it supplies the current theme page and receives new mode and
     * page values in applyTheme.
     */
    public ThemeEngine themeEngine;
    /**
     * Preference access: some options go through its accessor methods, others read raw keys from
     * its prefs field with a default of true.
     */
    public ApiClient2 settingsPrefs;

    /**
     * The button index matches the theme page: themeButton0 is highlighted for page 0,
     * themeButton1 for page 1, and so on, even though the fields are declared out of that order.
     */
    public TextView themeButton0;
    public TextView themeButton2;
    public TextView themeButton1;
    public TextView themeButton3;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_setting_ui;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation, RTL layout, secure flag and fullscreen are applied before any view lookup,
        // and the root background comes from AppUtils.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        findViewById(R.id.ll_main).setBackgroundResource(AppUtils.getBackgroundResource(this));

        // isTv returns a boxed Boolean; the check below uses Boolean.TRUE.equals, so a null result
        // is treated as not a TV.
        Boolean isTV = AppUtils.isTv(this);

        themeEngine       = new ThemeEngine(this);
        // The back listener is attached before the TV check, so on TV the button is hidden but
        // keeps its listener.
        findViewById(R.id.btn_back).setOnClickListener(new ActionClickListener2(15, this));
        if (Boolean.TRUE.equals(isTV)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }

        settingsPrefs     = new ApiClient2(this);
        CheckBox live_fav = findViewById(R.id.checkbox_favorite);
        CheckBox live_rec = findViewById(R.id.checkbox_recent);
        // Each checkbox shows the stored value; for the raw keys a missing entry counts as checked
        // because the default is true.
        live_fav.setChecked(settingsPrefs.isLiveCardEnabled());
        live_rec.setChecked(settingsPrefs.isRecentEnabled());
        CheckBox card_title = findViewById(R.id.checkbox_card_title);
        card_title.setChecked(settingsPrefs.prefs.getBoolean("ui_card_title", true));
        CheckBox live_cast = findViewById(R.id.checkbox_cast);
        live_cast.setChecked(settingsPrefs.prefs.getBoolean("ui_cast", true));
        CheckBox all_download = findViewById(R.id.checkbox_download);
        all_download.setChecked(settingsPrefs.prefs.getBoolean("ui_download", true));
        // The download checkbox is only hidden, not removed, so it is still passed to the save
        // listener with its stored state.
        if (!settingsPrefs.isDownloadEnabled()) {
            all_download.setVisibility(View.GONE);
        }

        // is_theme defaults to 0 when it was never stored; the value drives both the snowfall
        // checkbox and the theme label below.
        int type = settingsPrefs.prefs.getInt("is_theme", 0);
        CheckBox snowFall = findViewById(R.id.checkbox_snow_fall);
        snowFall.setChecked(settingsPrefs.prefs.getBoolean("switch_snow_fall", true));
        // Only type 6 shows the snowfall checkbox; every other value, including the default 0,
        // hides it.
        if (type == 6) {
            snowFall.setVisibility(View.VISIBLE);
        } else {
            snowFall.setVisibility(View.GONE);
        }

        CheckBox show_subtitle = findViewById(R.id.checkbox_show_subtitle);
        CheckBox show_vr = findViewById(R.id.checkbox_show_vr);
        show_subtitle.setChecked(settingsPrefs.prefs.getBoolean("ui_player_subtitle", true));
        show_vr.setChecked(settingsPrefs.prefs.getBoolean("ui_player_vr", true));

        // The eight checkboxes are passed positionally, so this argument order must stay in step
        // with the SaveSettingsListener constructor.
        findViewById(R.id.btn_save_setting).setOnClickListener(new SaveSettingsListener(
                this,card_title,all_download,live_cast,live_fav,live_rec,show_subtitle,show_vr,snowFall));

        /* recent - favourite visible / hide */
        if (settingsPrefs.getStoredValue().equals(AppConstants.DEFAULT_VALUE)) {
            // Only the recent checkbox is hidden here; the favourite checkbox stays visible.
            // getStoredValue must not return null, or equals throws.
            live_rec.setVisibility(View.GONE);
        }

        // Types 1, 4, 5, 6 and 7 show the theme label and give it initial focus; any other type
        // hides it and focuses the card title checkbox instead, so one of the two always receives
        // focus.
        if (type == 1 || type == 4 || type == 5 || type == 6 || type == 7) {
            findViewById(R.id.ll_theme_label).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_theme_label).requestFocus();
        } else {
            findViewById(R.id.ll_theme_label).setVisibility(View.GONE);
            findViewById(R.id.checkbox_card_title).requestFocus();
        }
        themeButton0 = findViewById(R.id.theme_button0);
        themeButton2 = findViewById(R.id.theme_button2);
        themeButton1 = findViewById(R.id.theme_button1);
        themeButton3 = findViewById(R.id.theme_button3);

        // Each button gets a listener holding an int code and this activity; themeButton1 and
        // themeButton2 share code 17 but use different listener classes.
        themeButton0.setOnClickListener(new BackClickListener(9, this));
        themeButton2.setOnClickListener(new ViewClickListener(17, this));
        themeButton3.setOnClickListener(new MultiActionClickListener(18, this));
        themeButton1.setOnClickListener(new ActivityClickHandler(17, this));

        // The current page gets btn_background and white text, the other three
        // btn_background_green and the ColorHelper text colour. For example, page 2 highlights
        // themeButton2 only. A page outside 0 to 3 matches no branch and leaves the layout's own
        // backgrounds.
        int themePage = themeEngine.getThemePage();

        if (themePage == 0) {
            themeButton0.setBackgroundResource(R.drawable.btn_background);
            themeButton2.setBackgroundResource(R.drawable.btn_background_green);
            themeButton3.setBackgroundResource(R.drawable.btn_background_green);
            themeButton1.setBackgroundResource(R.drawable.btn_background_green);

            themeButton0.setTextColor(ContextCompat.getColor(this, R.color.white));
            themeButton2.setTextColor(ColorHelper.getTextColor(this));
            themeButton3.setTextColor(ColorHelper.getTextColor(this));
            themeButton1.setTextColor(ColorHelper.getTextColor(this));

        } else if (themePage == 1) {
            themeButton0.setBackgroundResource(R.drawable.btn_background_green);
            themeButton2.setBackgroundResource(R.drawable.btn_background_green);
            themeButton3.setBackgroundResource(R.drawable.btn_background_green);
            themeButton1.setBackgroundResource(R.drawable.btn_background);

            themeButton0.setTextColor(ColorHelper.getTextColor(this));
            themeButton2.setTextColor(ColorHelper.getTextColor(this));
            themeButton3.setTextColor(ColorHelper.getTextColor(this));
            themeButton1.setTextColor(ContextCompat.getColor(this, R.color.white));

        } else if (themePage == 2) {
            themeButton0.setBackgroundResource(R.drawable.btn_background_green);
            themeButton2.setBackgroundResource(R.drawable.btn_background);
            themeButton3.setBackgroundResource(R.drawable.btn_background_green);
            themeButton1.setBackgroundResource(R.drawable.btn_background_green);

            themeButton0.setTextColor(ColorHelper.getTextColor(this));
            themeButton2.setTextColor(ContextCompat.getColor(this, R.color.white));
            themeButton3.setTextColor(ColorHelper.getTextColor(this));
            themeButton1.setTextColor(ColorHelper.getTextColor(this));

        } else if (themePage == 3) {
            themeButton0.setBackgroundResource(R.drawable.btn_background_green);
            themeButton2.setBackgroundResource(R.drawable.btn_background_green);
            themeButton3.setBackgroundResource(R.drawable.btn_background);
            themeButton1.setBackgroundResource(R.drawable.btn_background_green);

            themeButton0.setTextColor(ColorHelper.getTextColor(this));
            themeButton2.setTextColor(ColorHelper.getTextColor(this));
            themeButton3.setTextColor(ContextCompat.getColor(this, R.color.white));
            themeButton1.setTextColor(ColorHelper.getTextColor(this));
        }
    }

    /**
     * Stores the mode and page, raises the static reloadPending flag, then calls recreate() so
     * onCreate runs again and the highlight and visibility rules apply to the new page.
     */
    public final void applyTheme(Boolean is_theme, int themePage) {
        themeEngine.setThemeMode(is_theme);
        themeEngine.setThemePage(themePage);
        AppConstants.reloadPending = true;
        recreate();
    }
}
