/*
 * Drives the live section's loading indicator in HalloweenUIActivity: four loading views and
 * tvProgress, paced by tvHandler and the shared tvProgressCount. onStart shows favoritesManager,
 * reveals all five views, zeroes the count and ticks it toward 50 every 20 ms. onResult dismisses
 * favoritesManager. If the activity is still live, "1" re-applies the current count, ticks to 100
 * every 10 ms, hides the views at 99, marks TV_KEY active and refreshes the date section. Any
 * other result marks TV_KEY inactive, hides everything at once and shows an error toast.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import callbacks.ProgressCallback;
import config.AppConstants;
import app.dialogs.ToastUtils;
import garrilor.app.R;

public final class HalloweenTertiaryCallback implements ProgressCallback {
    /**
     * Activity owning the four live loading views, tvProgress bar, tvProgressCount and tvHandler
     * this callback uses.
     */
    public final HalloweenUIActivity activity;

    public HalloweenTertiaryCallback(HalloweenUIActivity activity) {
        this.activity = activity;
    }

    /**
     * tvProgressCount is zeroed before posting so both tickers count from a known start for each
     * load.
     */
    @Override
    public void onStart() {
        HalloweenUIActivity halloweenActivity = this.activity;
        halloweenActivity.favoritesManager.show();
        // The live indicator spans four loading views, and every hide path below clears all four
        // along with the bar.
        halloweenActivity.findViewById(R.id.view_live_loading_1).setVisibility(View.VISIBLE);
        halloweenActivity.findViewById(R.id.view_live_loading_2).setVisibility(View.VISIBLE);
        halloweenActivity.findViewById(R.id.view_live_loading_3).setVisibility(View.VISIBLE);
        halloweenActivity.findViewById(R.id.view_live_loading_4).setVisibility(View.VISIBLE);
        halloweenActivity.tvProgress.setVisibility(View.VISIBLE);
        halloweenActivity.tvProgressCount = 0;
        halloweenActivity.tvProgress.setProgress(0);
        halloweenActivity.tvHandler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                HalloweenUIActivity halloweenActivity2 = HalloweenTertiaryCallback.this.activity;
                int progress = halloweenActivity2.tvProgressCount;
                // Each tick adds 1 and reposts while below 50: 50 ticks, about 1 s, after which
                // the bar rests at half.
                if (progress < 50) {
                    halloweenActivity2.tvProgressCount = progress + 1;
                    halloweenActivity2.tvProgress.setProgress(halloweenActivity2.tvProgressCount);
                    HalloweenTertiaryCallback.this.activity.tvHandler.postDelayed(this, 20L);
                }
            }
        }, 20L);
    }

    /**
     * result must be non-null as equals is called on it. "1" means success and "3" a failure with
     * a message to display.
     */
    @Override
    public void onResult(String result, String message) {
        HalloweenUIActivity halloweenActivity = this.activity;
        // Dismissed before the finishing check, so it is closed whatever the activity state.
        halloweenActivity.favoritesManager.dismiss();
        if (!halloweenActivity.isFinishing()) {
            if (result.equals("1")) {
                // Sets the bar to the current count so it shows the value the completion loop
                // continues from.
                halloweenActivity.tvProgress.setProgress(halloweenActivity.tvProgressCount);
                // Ticks from the current count to 100 at 10 ms per step. From 50 that is 50 steps,
                // about 0.5 s. Both loops advance tvProgressCount if the first is still under 50.
                halloweenActivity.tvHandler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        HalloweenUIActivity halloweenActivity2 = HalloweenTertiaryCallback.this.activity;
                        int progress = halloweenActivity2.tvProgressCount;
                        if (progress < 100) {
                            halloweenActivity2.tvProgressCount = progress + 1;
                            halloweenActivity2.tvProgress.setProgress(halloweenActivity2.tvProgressCount);
                            // At 99 the four views and the bar are hidden. One more tick reaches
                            // 100 and the loop stops.
                            if (HalloweenTertiaryCallback.this.activity.tvProgressCount == 99) {
                                HalloweenTertiaryCallback.this.activity.findViewById(R.id.view_live_loading_1).setVisibility(View.GONE);
                                HalloweenTertiaryCallback.this.activity.findViewById(R.id.view_live_loading_2).setVisibility(View.GONE);
                                HalloweenTertiaryCallback.this.activity.findViewById(R.id.view_live_loading_3).setVisibility(View.GONE);
                                HalloweenTertiaryCallback.this.activity.findViewById(R.id.view_live_loading_4).setVisibility(View.GONE);
                                HalloweenTertiaryCallback.this.activity.tvProgress.setVisibility(View.GONE);
                            }
                            HalloweenTertiaryCallback.this.activity.tvHandler.postDelayed(this, 10L);
                        }
                    }
                }, 10L);
                halloweenActivity.preferences.markActive(AppConstants.TV_KEY);
                // Passes whether the TV_KEY list is empty, with false marking success. The failure
                // call passes true.
                halloweenActivity.updateDateSection(halloweenActivity.preferences.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, false);
                Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.category_loaded), Toast.LENGTH_SHORT).show();
                // Return keeps the failure steps below from running after success.
                return;
            }
            // Handles every result other than "1".
            halloweenActivity.preferences.markInactive(AppConstants.TV_KEY);
            halloweenActivity.updateDateSection(halloweenActivity.preferences.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, true);
            // On failure all five indicator views are hidden immediately.
            halloweenActivity.findViewById(R.id.view_live_loading_1).setVisibility(View.GONE);
            halloweenActivity.findViewById(R.id.view_live_loading_2).setVisibility(View.GONE);
            halloweenActivity.findViewById(R.id.view_live_loading_3).setVisibility(View.GONE);
            halloweenActivity.findViewById(R.id.view_live_loading_4).setVisibility(View.GONE);
            halloweenActivity.tvProgress.setVisibility(View.GONE);
            // "3" shows the given message. Other codes fall back to error_loading.
            if (result.equals("3")) {
                ToastUtils.show(halloweenActivity, message, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
