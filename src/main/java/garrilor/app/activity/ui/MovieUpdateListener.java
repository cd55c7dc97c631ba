/*
 * Turns the movie load task's callbacks into UI on BlackPantherActivity. onStart shows the loading
 * dialog and movie layout and launches MovieProgressRunnable; onResult dismisses the dialog, marks
 * the category in settings, refreshes the tile through updateCategoryUi and toasts the outcome.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import app.dialogs.ToastUtils;
import config.AppConstants;
import callbacks.ProgressCallback;
import garrilor.app.R;

public final class MovieUpdateListener implements ProgressCallback {
    public final BlackPantherActivity activity;

    public MovieUpdateListener(BlackPantherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        BlackPantherActivity activity = this.activity;
        activity.loadingDialog.show();
        activity.findViewById(R.id.movie_parent_layout).setVisibility(android.view.View.VISIBLE);
        activity.movieProgress.setVisibility(android.view.View.VISIBLE);
        activity.movieProgressValue = 0;
        activity.movieProgress.setProgress(activity.movieProgressValue);
        activity.movieHandler.postDelayed(new MovieProgressRunnable(this), 20);
    }

    @Override
    public final void onResult(String success, String message) {
        BlackPantherActivity activity = this.activity;
        activity.loadingDialog.dismiss();
        // Dismissal comes before this check so the dialog closes even when the activity is
        // finishing.
        if (activity.isFinishing()) return;
        // On "1", MovieCompleteRunnable continues from the current counter to 100 and hides the
        // views, so visibility is left unchanged here.
        if (success.equals("1")) {
            activity.movieHandler.postDelayed(new MovieCompleteRunnable(this), 10);
            String cat = AppConstants.MOVIE_KEY;
            activity.settings.markActive(cat);
            activity.updateCategoryUi(activity.settings.getItems(cat).isEmpty(), cat, false);
            Toast.makeText(activity, activity.getString(R.string.category_loaded), Toast.LENGTH_SHORT).show();
        } else {
            // Failure marks the category inactive and lets visibility follow the stored catalog;
            // "3" shows the task's message, other codes error_loading.
            String cat = AppConstants.MOVIE_KEY;
            activity.settings.markInactive(cat);
            activity.updateCategoryUi(activity.settings.getItems(cat).isEmpty(), cat, true);
            activity.movieProgress.setVisibility(View.GONE);
            if (success.equals("3"))
                ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
            else
                Toast.makeText(activity, activity.getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
        }
    }
}
