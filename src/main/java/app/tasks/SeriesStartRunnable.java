package app.tasks;

import android.view.View;

import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.ui.ChristmasUIActivity;

/**
 * Kind 2: after the launcher's catalog sync, ChristmasUIActivity's movie bar fills by 1 every
 * 10 ms up to 100, on the series handler it was posted to. At 99 the movie group hides and the
 * section's date is stored and shown.
 */
public final class SeriesStartRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public SeriesStartRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ChristmasUIActivity activity = (ChristmasUIActivity) target;
        if (activity.movieProgressCount < 100) {
            activity.movieProgressCount += 1;
            activity.movieProgress.setProgress(activity.movieProgressCount);
            if (activity.movieProgressCount == 99) {
                activity.findViewById(R.id.ll_movie_group).setVisibility(View.GONE);
                activity.movieProgress.setVisibility(View.GONE);
                activity.settingsPrefs.markActive(AppConstants.MOVIE_KEY);
                activity.updateSection(activity.settingsPrefs.getItems(AppConstants.MOVIE_KEY).isEmpty(), AppConstants.MOVIE_KEY, false);
            }
            activity.seriesHandler.postDelayed(this, 10L);
        }
    }
}
