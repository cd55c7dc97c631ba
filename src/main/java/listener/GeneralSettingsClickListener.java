/*
 * Saves the general settings form on a click. The name text and the checkbox states are written to
 * SharedPreferences through the editors held by the activity's settingsStore and generalSettings
 * objects, and each write is applied on its own. The autoplay flag is written only under a
 * condition on the stored value. After saving, the method hides one view, shows another, and posts
 * a TaskRunnable3 that runs on the activity after half a second.
 */
package listener;

import app.dispatch.TaskRunnable3;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.api.AppStorage;
import app.api.ApiClient2;

import config.AppConstants;

import garrilor.app.activity.setting.SettingGeneralActivity;

public final class GeneralSettingsClickListener implements View.OnClickListener {
    public final SettingGeneralActivity activity;

    public final EditText nameInput;

    public final CheckBox autoplayBox;

    public final CheckBox categoryBox;

    public final CheckBox splashBox;

    /**
     * Holds the views supplied by the caller, so they must be the form's own views for the values
     * they hold at click time to be the ones saved.
     */
    public GeneralSettingsClickListener(SettingGeneralActivity activity, EditText nameInput, CheckBox autoplayBox, CheckBox categoryBox, CheckBox splashBox) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.autoplayBox = autoplayBox;
        this.categoryBox = categoryBox;
        this.splashBox = splashBox;
    }

    @Override
    public final void  onClick(View view) {
        SettingGeneralActivity activity = this.activity;

        ApiClient2 apiClient2 = activity.settingsStore;
        // The text is read at click time, so an empty field stores an empty string under
        // agent_name rather than leaving the old name in place.
        String text = nameInput.getText().toString();
        SharedPreferences.Editor edit = apiClient2.editor;
        edit.putString("agent_name", text);
        // apply() updates the in-memory preferences at once and writes to disk later, so the later
        // reads in this method and in the delayed task already see the new value.
        edit.apply();
        String str = AppConstants.DEFAULT_VALUE;
        // Autoplay is stored only when the type differs from DEFAULT_VALUE; otherwise the previous
        // value stays. getType() must not return null.
        if (!activity.settingsStore.getStoredValue().equals(str)) {
            ApiClient2 apiClient22 = activity.settingsStore;
            boolean isChecked = autoplayBox.isChecked();
            SharedPreferences.Editor edit1 = apiClient22.editor;
            edit1.putBoolean("is_autoplay_epg", isChecked);
            edit1.apply();
        }

        // Category order goes through the generalSettings object's editor, not settingsStore's, so
        // it is saved to whatever preferences that object wraps.
        AppStorage appStorage = activity.generalSettings;
        boolean isChecked2 = categoryBox.isChecked();
        SharedPreferences.Editor edit2 = appStorage.editor;
        edit2.putBoolean("is_categories_order", isChecked2);
        edit2.apply();
        ApiClient2 apiClient23 = activity.settingsStore;
        boolean isChecked3 = splashBox.isChecked();
        SharedPreferences.Editor edit3 = apiClient23.editor;
        edit3.putBoolean("splash_audio", isChecked3);
        edit3.apply();
        // A visibility of 8 is View.GONE and 0 is View.VISIBLE, so the two views trade places
        // while the delayed task waits.
        activity.findViewById(2131362752).setVisibility(8);
        activity.findViewById(2131362463).setVisibility(0);
        // new Handler() binds to the looper of the clicking thread, which is the main thread for a
        // click, so the task runs there 500 ms after all four writes have been applied.
        new Handler().postDelayed(new TaskRunnable3(22, activity), 500);
    }
}
