/*
 * Animates the series section's loading indicator in ChristmasUIActivity around a load that
 * reports through ProgressCallback. onStart shows favoritesStore, reveals the loading view and
 * bar, and starts a Runnable on movieHandler that moves the shared seriesProgressCount from 0
 * toward 50 in 20 ms steps. onResult dismisses favoritesStore. Unless the activity is finishing,
 * it then either runs a second ticker to 100 in 10 ms steps and marks SERIES_KEY active, or marks
 * the key inactive, hides the indicator at once and shows an error toast. Both tickers read and
 * write the same counter on the activity.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import callbacks.ProgressCallback;
import config.AppConstants;
import app.dialogs.ToastUtils;
import garrilor.app.R;

public final class ChristmasPrimaryCallback implements ProgressCallback {
    /**
     * Activity whose views, counter, handler and stores each step of this callback reads and
     * changes.
     */
    public final ChristmasUIActivity activity;

    public ChristmasPrimaryCallback(ChristmasUIActivity activity) {
        this.activity = activity;
    }

    /**
     * The counter is reset to 0 before scheduling, so a repeated load starts the bar from empty
     * rather than from the last value.
     */
    @Override
    public void onStart() {
        ChristmasUIActivity christmasActivity = this.activity;
        christmasActivity.favoritesStore.show();
        christmasActivity.findViewById(R.id.view_series_loading).setVisibility(View.VISIBLE);
        christmasActivity.seriesProgress.setVisibility(View.VISIBLE);
        christmasActivity.seriesProgressCount = 0;
        christmasActivity.seriesProgress.setProgress(0);
        christmasActivity.movieHandler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ChristmasUIActivity christmasActivity2 = ChristmasPrimaryCallback.this.activity;
                int progress = christmasActivity2.seriesProgressCount;
                // The loop reposts itself while the count is below 50. It stops after 50 steps,
                // about 1 s (50 × 20 ms), and holds the bar at half until a result arrives.
                if (progress < 50) {
                    christmasActivity2.seriesProgressCount = progress + 1;
                    christmasActivity2.seriesProgress.setProgress(christmasActivity2.seriesProgressCount);
                    ChristmasPrimaryCallback.this.activity.movieHandler.postDelayed(this, 20L);
                }
            }
        }, 20L);
    }

    /**
     * result must be non-null because equals is called on it. "1" is success, "3" is a failure
     * with a message to show, and anything else is a generic failure.
     */
    @Override
    public void onResult(String result, String message) {
        ChristmasUIActivity christmasActivity = this.activity;
        // Dismissed before the finishing check, so it is closed on every path.
        christmasActivity.favoritesStore.dismiss();
        if (!christmasActivity.isFinishing()) {
            if (result.equals("1")) {
                // Finishes the bar from wherever the first loop left it. From 50, it takes 50 more
                // steps of 10 ms, about 0.5 s, to reach 100. While the first loop is still below
                // 50, both loops advance the same counter.
                christmasActivity.movieHandler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ChristmasUIActivity christmasActivity2 = ChristmasPrimaryCallback.this.activity;
                        int progress = christmasActivity2.seriesProgressCount;
                        if (progress < 100) {
                            christmasActivity2.seriesProgressCount = progress + 1;
                            christmasActivity2.seriesProgress.setProgress(christmasActivity2.seriesProgressCount);
                            // Views are hidden when the count reaches 99. The loop then runs one
                            // more step to 100 and stops reposting.
                            if (ChristmasPrimaryCallback.this.activity.seriesProgressCount == 99) {
                                ChristmasPrimaryCallback.this.activity.findViewById(R.id.view_series_loading).setVisibility(View.GONE);
                                ChristmasPrimaryCallback.this.activity.seriesProgress.setVisibility(View.GONE);
                            }
                            ChristmasPrimaryCallback.this.activity.movieHandler.postDelayed(this, 10L);
                        }
                    }
                }, 10L);
                christmasActivity.settingsPrefs.markActive(AppConstants.SERIES_KEY);
                // Passes whether the stored SERIES_KEY list is empty, with false as the last flag.
                // The failure path passes true instead.
                christmasActivity.updateSection(christmasActivity.settingsPrefs.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, false);
                Toast.makeText(christmasActivity, christmasActivity.getString(R.string.category_loaded), Toast.LENGTH_SHORT).show();
                // Returning here keeps the failure steps below from undoing the active mark.
                return;
            }
            // Reached for any result other than "1", including "3".
            christmasActivity.settingsPrefs.markInactive(AppConstants.SERIES_KEY);
            christmasActivity.updateSection(christmasActivity.settingsPrefs.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, true);
            // On failure the indicator is hidden at once instead of animating to 100.
            christmasActivity.findViewById(R.id.view_series_loading).setVisibility(View.GONE);
            christmasActivity.seriesProgress.setVisibility(View.GONE);
            // "3" shows the supplied message text. Every other failure code shows the
            // error_loading string.
            if (result.equals("3")) {
                ToastUtils.show(christmasActivity, message, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(christmasActivity, christmasActivity.getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
