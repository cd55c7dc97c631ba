/*
 * Each run raises the target activity's counter by one and reposts itself on that activity's
 * handler after 10 ms. The repost sits inside the under-100 branch, so the chain ends by itself
 * once the count reaches 100. All of the state lives in the target's fields, which this runnable
 * changes directly. The target must match its kind, or the cast throws.
 */
package app.tasks;

import android.view.View;

import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.ui.GlossyActivity;
import garrilor.app.activity.ui.HalloweenUIActivity;

/**
 * After the launcher's catalog sync, a home's section bar fills by 1 every 10 ms up to 100. At 99
 * the section's updating views hide and its date is stored and shown. Kind 3: GlossyActivity's
 * movies; kind 4: HalloweenUIActivity's live TV.
 */
public final class DelayedRunnableB implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedRunnableB(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                GlossyActivity activity = (GlossyActivity) target;
                // Starting from 0, the counter needs 100 runs, about one second of 10 ms posts,
                // before this check stops the chain.
                if (activity.moviesProgress < 100) {
                    activity.moviesProgress += 1;
                    activity.moviesProgressBar.setProgress(activity.moviesProgress);
                    // The section finishes at 99, not 100, so the views hide one tick before the
                    // counter stops; the final run only sets the bar that is already hidden.
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(R.id.movies_us).setVisibility(View.GONE);
                        activity.moviesProgressBar.setVisibility(View.GONE);
                        // The store comes before the redraw so that the section shows the new
                        // value; the boolean tells it whether the section's item list is empty.
                        activity.preferences.markActive(AppConstants.MOVIE_KEY);
                        activity.updateSectionUi(activity.preferences.getItems(AppConstants.MOVIE_KEY).isEmpty(), AppConstants.MOVIE_KEY, false);
                    }
                    // Only one callback is ever pending at a time, because each run posts the next
                    // one only after finishing its own work.
                    activity.moviesHandler.postDelayed(this, 10L);
                }
                return;
            }
            default: {
                // Any kind other than 3 ends up here, so the target must be a HalloweenUIActivity
                // or a ClassCastException follows.
                HalloweenUIActivity activity = (HalloweenUIActivity) target;
                if (activity.tvProgressCount < 100) {
                    activity.tvProgressCount += 1;
                    activity.tvProgress.setProgress(activity.tvProgressCount);
                    if (activity.tvProgressCount == 99) {
                        // All four TV card icons hide at the same step, together with the bar.
                        activity.findViewById(R.id.icon_tv_card_0).setVisibility(View.GONE);
                        activity.findViewById(R.id.icon_tv_card_1).setVisibility(View.GONE);
                        activity.findViewById(R.id.icon_tv_card_2).setVisibility(View.GONE);
                        activity.findViewById(R.id.icon_tv_card_3).setVisibility(View.GONE);
                        activity.tvProgress.setVisibility(View.GONE);
                        activity.preferences.markActive(AppConstants.TV_KEY);
                        activity.updateDateSection(activity.preferences.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, false);
                    }
                    activity.tvHandler.postDelayed(this, 10L);
                }
            }
        }
    }
}
