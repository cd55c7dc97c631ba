/*
 * Writes the states of eight check boxes to the settings editor under fixed keys in one apply. It
 * then flags the home to refresh and swaps card_value for action_edit, with DispatchRunnable 18
 * queued for 500 ms later. The boxes are fixed at construction, so the listener must be built with
 * the same CheckBox instances the screen shows.
 */
package listener;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import app.dispatch.DispatchRunnable;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.setting.SettingUIActivity;

/**
 * Saves the interface options of SettingUIActivity from its check boxes as they are when tapped;
 * the loading view shows until DispatchRunnable 18.
 */
public final class SaveSettingsListener implements View.OnClickListener {
    public final SettingUIActivity activity;
    public final CheckBox cardTitle, download, cast, favorite, recent, subtitle, vr, snowFall;

    public SaveSettingsListener(SettingUIActivity activity, CheckBox cardTitle, CheckBox download, CheckBox cast,
                                CheckBox favorite, CheckBox recent, CheckBox subtitle, CheckBox vr, CheckBox snowFall) {
        this.activity = activity;
        this.cardTitle = cardTitle;
        this.download = download;
        this.cast = cast;
        this.favorite = favorite;
        this.recent = recent;
        this.subtitle = subtitle;
        this.vr = vr;
        this.snowFall = snowFall;
    }

    @Override
    public final void onClick(View view) {
        // This is the editor shared through the activity's settings store. Its apply() makes the
        // new values visible to readers at once, while the disk write happens later.
        SharedPreferences.Editor editor = activity.settingsPrefs.editor;
        editor.putBoolean("ui_card_title", cardTitle.isChecked());
        editor.putBoolean("ui_download", download.isChecked());
        editor.putBoolean("ui_cast", cast.isChecked());
        editor.putBoolean("ui_favorite", favorite.isChecked());
        editor.putBoolean("ui_recent", recent.isChecked());
        editor.putBoolean("ui_player_subtitle", subtitle.isChecked());
        editor.putBoolean("ui_player_vr", vr.isChecked());
        // The snowfall key has no ui_ prefix, unlike the other seven; any reader of this setting
        // must use exactly switch_snow_fall.
        editor.putBoolean("switch_snow_fall", snowFall.isChecked());
        editor.apply();
        // The home shows the new cards and snowfall when it is back in front.
        AppConstants.refreshOnResume = true;
        activity.findViewById(R.id.card_value).setVisibility(View.GONE);
        activity.findViewById(R.id.action_edit).setVisibility(View.VISIBLE);
        // new Handler() binds to the looper of the calling thread. onClick runs on the main
        // thread, so DispatchRunnable 18 runs there after 500 ms.
        new Handler().postDelayed(new DispatchRunnable(18, activity), 500L);
    }
}
