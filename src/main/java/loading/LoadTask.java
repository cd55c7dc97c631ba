/*
 * Runs on liveTvHandler and reposts itself every 10 ms while liveTvProgressValue is below 100, so
 * from 0 the bar reaches 100 in about one second. Each run adds one and updates the bar. The run
 * that lands on 99 hides the updating views, marks TV_KEY active and refreshes the category UI.
 * The run that reaches 100 still reposts once, and that next run sees 100 and stops.
 */
package loading;

import android.view.View;

import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.ui.BlackPantherActivity;

/**
 * Kind 2: after the launcher's catalog sync, BlackPantherActivity's live TV bar fills by 1 every
 * 10 ms up to 100. At 99 the section's updating views hide and its date is stored and shown.
 */
public final class LoadTask implements Runnable {

    public final int kind;
    public final Object target;

    public LoadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        BlackPantherActivity activity = (BlackPantherActivity) target;
        // The hide step needs a run that lands exactly on 99. Starting at 99 jumps straight to 100
        // and skips it, and starting at 100 or more posts nothing.
        if (activity.liveTvProgressValue < 100) {
            activity.liveTvProgressValue += 1;
            activity.liveTvProgress.setProgress(activity.liveTvProgressValue);
            if (activity.liveTvProgressValue == 99) {
                activity.findViewById(R.id.livetv_parent_layout).setVisibility(View.GONE);
                activity.findViewById(R.id.txt_livetv_updating).setVisibility(View.GONE);
                activity.findViewById(R.id.txt_livetv_updating_icon).setVisibility(View.GONE);
                activity.findViewById(R.id.livetv_updating_layout).setVisibility(View.GONE);
                activity.liveTvProgress.setVisibility(View.GONE);
                activity.settings.markActive(AppConstants.TV_KEY);
                // The first argument tells updateCategoryUi whether TV_KEY has no stored items.
                activity.updateCategoryUi(activity.settings.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, false);
            }
            activity.liveTvHandler.postDelayed(this, 10L);
        }
    }
}
