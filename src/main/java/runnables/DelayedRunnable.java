package runnables;

import android.view.View;

import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.ui.GlossyActivity;

/**
 * Kind 6: after the launcher's catalog sync, GlossyActivity's live TV bar fills by 1 every 10 ms
 * up to 100. At 99 the section's menu views hide and its date is stored and shown.
 */
public final class DelayedRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        GlossyActivity activity = (GlossyActivity) target;
        if (activity.tvProgress < 100) {
            activity.tvProgress += 1;
            activity.tvProgressBar.setProgress(activity.tvProgress);
            if (activity.tvProgress == 99) {
                activity.findViewById(R.id.live_us).setVisibility(View.GONE);
                activity.findViewById(R.id.categories_us).setVisibility(View.GONE);
                activity.findViewById(R.id.epg_us).setVisibility(View.GONE);
                activity.findViewById(R.id.x_player_us).setVisibility(View.GONE);
                activity.tvProgressBar.setVisibility(View.GONE);
                activity.preferences.markActive(AppConstants.TV_KEY);
                activity.updateSectionUi(activity.preferences.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, false);
            }
            activity.tvHandler.postDelayed(this, 10L);
        }
    }
}
