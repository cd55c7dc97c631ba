/*
 * Runs on tvHandler and reposts itself every 10 ms while tvProgressCount is below 100, stepping
 * ChristmasUIActivity's live TV bar by one each time. The run that lands on 99 hides the four live
 * groups and the bar, marks TV_KEY active and refreshes the section. The run that reaches 100
 * reposts once more, and that run stops.
 */
package speedtest;

import android.view.View;

import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.ui.ChristmasUIActivity;

/**
 * Kind 1: after the launcher's catalog sync, ChristmasUIActivity's live TV bar fills by 1 every
 * 10 ms up to 100. At 99 the section's groups hide and its date is stored and shown.
 */
public final class TvStartRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TvStartRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ChristmasUIActivity activity = (ChristmasUIActivity) target;
        // The hide step needs a run that lands exactly on 99, so a start value of 99 jumps to 100
        // and skips it.
        if (activity.tvProgressCount < 100) {
            activity.tvProgressCount += 1;
            activity.tvProgress.setProgress(activity.tvProgressCount);
            if (activity.tvProgressCount == 99) {
                activity.findViewById(R.id.ll_live_tv_group).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_live_cat_group).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_live_multi_group).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_live_group).setVisibility(View.GONE);
                activity.tvProgress.setVisibility(View.GONE);
                activity.settingsPrefs.markActive(AppConstants.TV_KEY);
                // The first argument tells updateSection whether TV_KEY has no stored items.
                activity.updateSection(activity.settingsPrefs.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, false);
            }
            activity.tvHandler.postDelayed(this, 10L);
        }
    }
}
