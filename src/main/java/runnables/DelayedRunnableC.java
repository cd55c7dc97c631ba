package runnables;

import android.view.View;

import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.ui.HalloweenUIActivity;

/**
 * Kind 2: after the launcher's catalog sync, HalloweenUIActivity's series bar fills by 1 every
 * 10 ms up to 100. At 99 the section's updating view hides and its date is stored and shown.
 */
public final class DelayedRunnableC implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedRunnableC(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        HalloweenUIActivity activity = (HalloweenUIActivity) target;
        if (activity.seriesProgressCount < 100) {
            activity.seriesProgressCount += 1;
            activity.seriesProgress.setProgress(activity.seriesProgressCount);
            if (activity.seriesProgressCount == 99) {
                activity.findViewById(R.id.icon_series_card_0).setVisibility(View.GONE);
                activity.seriesProgress.setVisibility(View.GONE);
                activity.preferences.markActive(AppConstants.SERIES_KEY);
                activity.updateDateSection(activity.preferences.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, false);
            }
            activity.seriesHandler.postDelayed(this, 10L);
        }
    }
}
