/*
 * Drives the live section's loading indicator in GlossyActivity: four loading views plus
 * tvProgressBar, with tvProgress as the shared counter and tvHandler as the scheduler. onStart
 * shows dataStore, reveals everything, zeroes the counter and ticks it toward 50 every 20 ms.
 * onResult dismisses dataStore; if the activity is still live, "1" re-applies the current count,
 * ticks to 100 every 10 ms, hides all five views at 99 and marks TV_KEY active. Any other result
 * marks TV_KEY inactive, hides the views immediately and toasts an error.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import callbacks.ProgressCallback;
import config.AppConstants;
import app.dialogs.ToastUtils;
import garrilor.app.R;

public final class GlossyTertiaryCallback implements ProgressCallback {
    /**
     * Activity owning the four live loading views, tvProgressBar, tvProgress and tvHandler used
     * here.
     */
    public final GlossyActivity activity;

    public GlossyTertiaryCallback(GlossyActivity activity) {
        this.activity = activity;
    }

    /**
     * The counter is reset before the ticker is posted, so each load starts the animation from 0.
     */
    @Override
    public void onStart() {
        GlossyActivity glossyActivity = this.activity;
        glossyActivity.dataStore.show();
        // Four loading views make up the live indicator, and each hide path below clears all four
        // together.
        glossyActivity.findViewById(R.id.view_live_loading_1).setVisibility(View.VISIBLE);
        glossyActivity.findViewById(R.id.view_live_loading_2).setVisibility(View.VISIBLE);
        glossyActivity.findViewById(R.id.view_live_loading_3).setVisibility(View.VISIBLE);
        glossyActivity.findViewById(R.id.view_live_loading_4).setVisibility(View.VISIBLE);
        glossyActivity.tvProgressBar.setVisibility(View.VISIBLE);
        glossyActivity.tvProgress = 0;
        glossyActivity.tvProgressBar.setProgress(0);
        glossyActivity.tvHandler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                GlossyActivity glossyActivity2 = GlossyTertiaryCallback.this.activity;
                int progress = glossyActivity2.tvProgress;
                // Reposts every 20 ms until the count reaches 50: 50 ticks, about 1 s, leaving the
                // bar at half until the result.
                if (progress < 50) {
                    glossyActivity2.tvProgress = progress + 1;
                    glossyActivity2.tvProgressBar.setProgress(glossyActivity2.tvProgress);
                    GlossyTertiaryCallback.this.activity.tvHandler.postDelayed(this, 20L);
                }
            }
        }, 20L);
    }

    /**
     * result must be non-null because equals is invoked on it. Only "1" counts as success, and "3"
     * selects the message toast.
     */
    @Override
    public void onResult(String result, String message) {
        GlossyActivity glossyActivity = this.activity;
        // Dismissed before the finishing check so it closes regardless of activity state.
        glossyActivity.dataStore.dismiss();
        if (!glossyActivity.isFinishing()) {
            if (result.equals("1")) {
                // Syncs the bar to the current count before the completion loop picks up from it.
                glossyActivity.tvProgressBar.setProgress(glossyActivity.tvProgress);
                // Completes the bar in 10 ms steps from wherever it stands. From 50, 50 steps take
                // about 0.5 s. Both tickers advance tvProgress if the first is still running.
                glossyActivity.tvHandler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        GlossyActivity glossyActivity2 = GlossyTertiaryCallback.this.activity;
                        int progress = glossyActivity2.tvProgress;
                        if (progress < 100) {
                            glossyActivity2.tvProgress = progress + 1;
                            glossyActivity2.tvProgressBar.setProgress(glossyActivity2.tvProgress);
                            // When the count hits 99, all four views and the bar are hidden. One
                            // more tick reaches 100 and the loop stops.
                            if (GlossyTertiaryCallback.this.activity.tvProgress == 99) {
                                GlossyTertiaryCallback.this.activity.findViewById(R.id.view_live_loading_1).setVisibility(View.GONE);
                                GlossyTertiaryCallback.this.activity.findViewById(R.id.view_live_loading_2).setVisibility(View.GONE);
                                GlossyTertiaryCallback.this.activity.findViewById(R.id.view_live_loading_3).setVisibility(View.GONE);
                                GlossyTertiaryCallback.this.activity.findViewById(R.id.view_live_loading_4).setVisibility(View.GONE);
                                GlossyTertiaryCallback.this.activity.tvProgressBar.setVisibility(View.GONE);
                            }
                            GlossyTertiaryCallback.this.activity.tvHandler.postDelayed(this, 10L);
                        }
                    }
                }, 10L);
                glossyActivity.preferences.markActive(AppConstants.TV_KEY);
                // Passes whether the TV_KEY list is empty, and false to mark the success path. The
                // failure call passes true.
                glossyActivity.updateSectionUi(glossyActivity.preferences.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, false);
                Toast.makeText(glossyActivity, glossyActivity.getString(R.string.category_loaded), Toast.LENGTH_SHORT).show();
                // Returning skips the failure handling below.
                return;
            }
            // Executed for any result other than "1".
            glossyActivity.preferences.markInactive(AppConstants.TV_KEY);
            glossyActivity.updateSectionUi(glossyActivity.preferences.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, true);
            // All five indicator views are hidden immediately on failure.
            glossyActivity.findViewById(R.id.view_live_loading_1).setVisibility(View.GONE);
            glossyActivity.findViewById(R.id.view_live_loading_2).setVisibility(View.GONE);
            glossyActivity.findViewById(R.id.view_live_loading_3).setVisibility(View.GONE);
            glossyActivity.findViewById(R.id.view_live_loading_4).setVisibility(View.GONE);
            glossyActivity.tvProgressBar.setVisibility(View.GONE);
            // "3" displays the given message. Every other code uses error_loading.
            if (result.equals("3")) {
                ToastUtils.show(glossyActivity, message, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(glossyActivity, glossyActivity.getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
