/*
 * Handles the screen-layout option dialog for SettingMultiScreenActivity by toggling its progress
 * bar and option panel and storing the chosen value. onFirst shows the progress bar and refreshes
 * the preview image. onSelected writes "screen_data" through the activity's settingsStore editor,
 * restores the panel and schedules a follow-up task.
 */
package garrilor.app.activity.setting;

import app.dialogs.DialogHelper;
import app.dispatch.TaskRunnable3;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import garrilor.app.R;

public final class ScreenChangeListener implements DialogHelper.OptionCallback {
    public final SettingMultiScreenActivity activity;

    public ScreenChangeListener(SettingMultiScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFirst() {
        this.activity.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.optionLayout).setVisibility(View.GONE);
        this.activity.updateScreenImage();
    }

    @Override
    public final void onSelected(int selectedValue) {
        SharedPreferences.Editor editor = this.activity.settingsStore.editor;
        editor.putInt("screen_data", selectedValue);
        editor.apply();
        this.activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        this.activity.findViewById(R.id.optionLayout).setVisibility(View.VISIBLE);
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // looper thread such as the UI thread; the task fires after 500 ms.
        new Handler().postDelayed(new TaskRunnable3(23, this), 500L);
    }
}
