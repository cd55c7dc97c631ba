/*
 * Animates the series loading indicator of HalloweenUIActivity while a ProgressCallback load runs.
 * onStart shows favoritesManager, reveals the series loading view and bar, zeroes
 * seriesProgressCount, and ticks it toward 50 every 20 ms on seriesHandler. onResult dismisses
 * favoritesManager. If the activity is not finishing, "1" ticks the same counter to 100 in 10 ms
 * steps, marks SERIES_KEY active and refreshes the date section. Otherwise it marks SERIES_KEY
 * inactive, hides the indicator at once and shows an error toast. Because both tickers share the
 * counter, onStart must reset it before the first one runs.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import callbacks.ProgressCallback;
import config.AppConstants;
import app.dialogs.ToastUtils;
import garrilor.app.R;

public final class HalloweenPrimaryCallback implements ProgressCallback {
    /**
     * Activity whose series views, counter, handler, favoritesManager and preferences this
     * callback updates.
     */
    public final HalloweenUIActivity activity;

    public HalloweenPrimaryCallback(HalloweenUIActivity activity) {
        this.activity = activity;
    }

    /**
     * Counter and bar are reset together so the animation begins from 0 on every load.
     */
    @Override
    public void onStart() {
        HalloweenUIActivity halloweenActivity = this.activity;
        halloweenActivity.favoritesManager.show();
        halloweenActivity.findViewById(R.id.view_series_loading).setVisibility(View.VISIBLE);
        halloweenActivity.seriesProgress.setVisibility(View.VISIBLE);
        halloweenActivity.seriesProgressCount = 0;
        halloweenActivity.seriesProgress.setProgress(0);
        halloweenActivity.seriesHandler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                HalloweenUIActivity halloweenActivity2 = HalloweenPrimaryCallback.this.activity;
                int progress = halloweenActivity2.seriesProgressCount;
                // Each tick adds 1 and reposts while below 50. After 50 ticks, about 1 s, it stops
                // and the bar waits at half.
                if (progress < 50) {
                    halloweenActivity2.seriesProgressCount = progress + 1;
                    halloweenActivity2.seriesProgress.setProgress(halloweenActivity2.seriesProgressCount);
                    HalloweenPrimaryCallback.this.activity.seriesHandler.postDelayed(this, 20L);
                }
            }
        }, 20L);
    }

    /**
     * result must not be null since equals is called on it. "1" is success and "3" means show the
     * given message.
     */
    @Override
    public void onResult(String result, String message) {
        HalloweenUIActivity halloweenActivity = this.activity;
        // Dismissed before the finishing check, so it never stays open on any path.
        halloweenActivity.favoritesManager.dismiss();
        if (!halloweenActivity.isFinishing()) {
            if (result.equals("1")) {
                // Continues from the current count to 100 at 10 ms per step. Starting from 50 that
                // is about 0.5 s. If the first ticker is still below 50, both increment
                // seriesProgressCount.
                halloweenActivity.seriesHandler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        HalloweenUIActivity halloweenActivity2 = HalloweenPrimaryCallback.this.activity;
                        int progress = halloweenActivity2.seriesProgressCount;
                        if (progress < 100) {
                            halloweenActivity2.seriesProgressCount = progress + 1;
                            halloweenActivity2.seriesProgress.setProgress(halloweenActivity2.seriesProgressCount);
                            // The view and bar are hidden at 99. A final tick reaches 100 and the
                            // loop ends.
                            if (HalloweenPrimaryCallback.this.activity.seriesProgressCount == 99) {
                                HalloweenPrimaryCallback.this.activity.findViewById(R.id.view_series_loading).setVisibility(View.GONE);
                                HalloweenPrimaryCallback.this.activity.seriesProgress.setVisibility(View.GONE);
                            }
                            HalloweenPrimaryCallback.this.activity.seriesHandler.postDelayed(this, 10L);
                        }
                    }
                }, 10L);
                halloweenActivity.preferences.markActive(AppConstants.SERIES_KEY);
                // Tells updateDateSection whether the SERIES_KEY list is empty. The last flag is
                // false on success and true on failure.
                halloweenActivity.updateDateSection(halloweenActivity.preferences.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, false);
                Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.category_loaded), Toast.LENGTH_SHORT).show();
                // Returns so the failure handling below does not run after success.
                return;
            }
            // Every result except "1" takes this path.
            halloweenActivity.preferences.markInactive(AppConstants.SERIES_KEY);
            halloweenActivity.updateDateSection(halloweenActivity.preferences.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, true);
            // On failure the indicator is hidden at once rather than animated to 100.
            halloweenActivity.findViewById(R.id.view_series_loading).setVisibility(View.GONE);
            halloweenActivity.seriesProgress.setVisibility(View.GONE);
            // "3" shows the accompanying message. Any other code shows error_loading.
            if (result.equals("3")) {
                ToastUtils.show(halloweenActivity, message, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
