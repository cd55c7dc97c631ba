/*
 * Drives the live section's loading indicator in ChristmasUIActivity: four loading views plus
 * tvProgress, paced by tvHandler and the shared tvProgressCount. onStart shows favoritesStore,
 * reveals all four views and the bar, resets the count to 0, and ticks it toward 50 every 20 ms.
 * onResult dismisses favoritesStore and, if the activity is still live, picks one of two paths. On
 * "1" it re-applies the current count to the bar, ticks to 100 every 10 ms, hides the views at 99
 * and marks TV_KEY active. Otherwise it marks TV_KEY inactive, hides all five views at once and
 * toasts an error.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import callbacks.ProgressCallback;
import config.AppConstants;
import app.dialogs.ToastUtils;
import garrilor.app.R;

public final class ChristmasTertiaryCallback implements ProgressCallback {
    /**
     * Activity whose four live loading views, tvProgress bar, tvProgressCount and tvHandler this
     * callback controls.
     */
    public final ChristmasUIActivity activity;

    public ChristmasTertiaryCallback(ChristmasUIActivity activity) {
        this.activity = activity;
    }

    /**
     * Resetting tvProgressCount here is what lets both tickers count from a known start. Without
     * it, a repeated load would resume from the previous count.
     */
    @Override
    public void onStart() {
        ChristmasUIActivity christmasActivity = this.activity;
        christmasActivity.favoritesStore.show();
        // The live section uses four separate loading views, and every path that hides the
        // indicator must hide all four.
        christmasActivity.findViewById(R.id.view_live_loading_1).setVisibility(View.VISIBLE);
        christmasActivity.findViewById(R.id.view_live_loading_2).setVisibility(View.VISIBLE);
        christmasActivity.findViewById(R.id.view_live_loading_3).setVisibility(View.VISIBLE);
        christmasActivity.findViewById(R.id.view_live_loading_4).setVisibility(View.VISIBLE);
        christmasActivity.tvProgress.setVisibility(View.VISIBLE);
        christmasActivity.tvProgressCount = 0;
        christmasActivity.tvProgress.setProgress(0);
        christmasActivity.tvHandler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ChristmasUIActivity christmasActivity2 = ChristmasTertiaryCallback.this.activity;
                int progress = christmasActivity2.tvProgressCount;
                // Reposts itself every 20 ms while below 50, so it stops after 50 ticks, about 1
                // s. The bar then rests at half until a result arrives.
                if (progress < 50) {
                    christmasActivity2.tvProgressCount = progress + 1;
                    christmasActivity2.tvProgress.setProgress(christmasActivity2.tvProgressCount);
                    ChristmasTertiaryCallback.this.activity.tvHandler.postDelayed(this, 20L);
                }
            }
        }, 20L);
    }

    /**
     * result must be non-null since equals is called on it. "1" is success, "3" is a failure
     * carrying a displayable message, and other values are generic failures.
     */
    @Override
    public void onResult(String result, String message) {
        ChristmasUIActivity christmasActivity = this.activity;
        // Dismissed before the finishing check, so it closes on every path.
        christmasActivity.favoritesStore.dismiss();
        if (!christmasActivity.isFinishing()) {
            if (result.equals("1")) {
                // Pushes the current count to the bar before the finishing loop starts, so the bar
                // shows the value the loop continues from.
                christmasActivity.tvProgress.setProgress(christmasActivity.tvProgressCount);
                // Completes the bar in 10 ms steps from the current count. From 50 that is 50
                // steps, about 0.5 s. If the first loop is still running, both advance
                // tvProgressCount.
                christmasActivity.tvHandler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ChristmasUIActivity christmasActivity2 = ChristmasTertiaryCallback.this.activity;
                        int progress = christmasActivity2.tvProgressCount;
                        if (progress < 100) {
                            christmasActivity2.tvProgressCount = progress + 1;
                            christmasActivity2.tvProgress.setProgress(christmasActivity2.tvProgressCount);
                            // All four loading views and the bar are hidden when the count reaches
                            // 99. The next tick reaches 100 and the loop stops.
                            if (ChristmasTertiaryCallback.this.activity.tvProgressCount == 99) {
                                ChristmasTertiaryCallback.this.activity.findViewById(R.id.view_live_loading_1).setVisibility(View.GONE);
                                ChristmasTertiaryCallback.this.activity.findViewById(R.id.view_live_loading_2).setVisibility(View.GONE);
                                ChristmasTertiaryCallback.this.activity.findViewById(R.id.view_live_loading_3).setVisibility(View.GONE);
                                ChristmasTertiaryCallback.this.activity.findViewById(R.id.view_live_loading_4).setVisibility(View.GONE);
                                ChristmasTertiaryCallback.this.activity.tvProgress.setVisibility(View.GONE);
                            }
                            ChristmasTertiaryCallback.this.activity.tvHandler.postDelayed(this, 10L);
                        }
                    }
                }, 10L);
                christmasActivity.settingsPrefs.markActive(AppConstants.TV_KEY);
                // Passes whether the TV_KEY list is empty. The trailing false distinguishes
                // success from the failure call, which passes true.
                christmasActivity.updateSection(christmasActivity.settingsPrefs.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, false);
                Toast.makeText(christmasActivity, christmasActivity.getString(R.string.category_loaded), Toast.LENGTH_SHORT).show();
                // Prevents the failure handling below from running after a success.
                return;
            }
            // Runs for every result except "1".
            christmasActivity.settingsPrefs.markInactive(AppConstants.TV_KEY);
            christmasActivity.updateSection(christmasActivity.settingsPrefs.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, true);
            // On failure the four views and the bar are hidden immediately, without the ticker.
            christmasActivity.findViewById(R.id.view_live_loading_1).setVisibility(View.GONE);
            christmasActivity.findViewById(R.id.view_live_loading_2).setVisibility(View.GONE);
            christmasActivity.findViewById(R.id.view_live_loading_3).setVisibility(View.GONE);
            christmasActivity.findViewById(R.id.view_live_loading_4).setVisibility(View.GONE);
            christmasActivity.tvProgress.setVisibility(View.GONE);
            // "3" shows the given message. Any other code uses the error_loading resource.
            if (result.equals("3")) {
                ToastUtils.show(christmasActivity, message, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(christmasActivity, christmasActivity.getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
