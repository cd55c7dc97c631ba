package app.tasks;

import android.view.View;

import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.ui.ChristmasUIActivity;

/**
 * Kind 1: after the launcher's catalog sync, ChristmasUIActivity's series bar fills by 1 every
 * 10 ms up to 100, on the movie handler it was posted to. At 99 the series group hides and the
 * section's date is stored and shown.
 */
public final class MovieStartRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public MovieStartRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ChristmasUIActivity activity = (ChristmasUIActivity) target;
        if (activity.seriesProgressCount < 100) {
            activity.seriesProgressCount += 1;
            activity.seriesProgress.setProgress(activity.seriesProgressCount);
            if (activity.seriesProgressCount == 99) {
                activity.findViewById(R.id.ll_series_group).setVisibility(View.GONE);
                activity.seriesProgress.setVisibility(View.GONE);
                activity.settingsPrefs.markActive(AppConstants.SERIES_KEY);
                activity.updateSection(activity.settingsPrefs.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, false);
            }
            activity.movieHandler.postDelayed(this, 10L);
        }
    }
}
