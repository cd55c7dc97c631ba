/*
 * Turns the live TV load task's start and result callbacks into UI on BlackPantherActivity.
 * onStart shows the loading dialog and updating views and launches LiveTvProgressRunnable;
 * onResult dismisses the dialog, marks the category active or inactive in settings, refreshes the
 * tile through updateCategoryUi and reports the outcome with a toast.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import app.dialogs.ToastUtils;
import config.AppConstants;
import callbacks.ProgressCallback;
import garrilor.app.R;

public final class LiveTvUpdateListener implements ProgressCallback {
    public final BlackPantherActivity activity;

    public LiveTvUpdateListener(BlackPantherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        BlackPantherActivity activity = this.activity;
        activity.loadingDialog.show();
        activity.findViewById(R.id.livetv_parent_layout).setVisibility(android.view.View.VISIBLE);
        activity.findViewById(R.id.txt_livetv_updating).setVisibility(android.view.View.VISIBLE);
        activity.findViewById(R.id.txt_livetv_updating_icon).setVisibility(android.view.View.VISIBLE);
        activity.findViewById(R.id.livetv_updating_layout).setVisibility(android.view.View.VISIBLE);
        activity.liveTvProgress.setVisibility(android.view.View.VISIBLE);
        // The counter restarts at 0 so the slow phase always animates from an empty bar, whatever
        // an earlier load left behind.
        activity.liveTvProgressValue = 0;
        activity.liveTvProgress.setProgress(activity.liveTvProgressValue);
        activity.liveTvHandler.postDelayed(new LiveTvProgressRunnable(this), 20);
    }

    @Override
    public final void onResult(String success, String message) {
        BlackPantherActivity activity = this.activity;
        activity.loadingDialog.dismiss();
        // The dialog is dismissed before this check so it closes even when the activity is
        // finishing; no other views are touched then.
        if (activity.isFinishing()) return;
        // "1" is success: LiveTvCompleteRunnable carries the shared counter on to 100 and hides
        // the views, so updateCategoryUi is told not to change visibility.
        if (success.equals("1")) {
            activity.liveTvProgress.setProgress(activity.liveTvProgressValue);
            activity.liveTvHandler.postDelayed(new LiveTvCompleteRunnable(this), 10);
            String cat = AppConstants.TV_KEY;
            activity.settings.markActive(cat);
            activity.updateCategoryUi(activity.settings.getItems(cat).isEmpty(), cat, false);
            Toast.makeText(activity, activity.getString(R.string.category_loaded), Toast.LENGTH_SHORT).show();
        } else {
            // Any other code marks the category inactive and lets visibility follow the stored
            // catalog; "3" shows the task's own message, every other code the generic
            // error_loading text.
            String cat = AppConstants.TV_KEY;
            activity.settings.markInactive(cat);
            activity.updateCategoryUi(activity.settings.getItems(cat).isEmpty(), cat, true);
            activity.liveTvProgress.setVisibility(View.GONE);
            if (success.equals("3"))
                ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
            else
                Toast.makeText(activity, activity.getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
        }
    }
}
