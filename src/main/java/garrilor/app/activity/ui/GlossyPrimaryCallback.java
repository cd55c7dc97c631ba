/*
 * Animates the series loading indicator of GlossyActivity around a ProgressCallback load. onStart
 * shows dataStore, reveals the series loading view and seriesProgressBar, and starts a Runnable on
 * seriesHandler that moves the seriesProgress counter from 0 toward 50 in 20 ms steps. onResult
 * dismisses dataStore and, unless the activity is finishing, branches on the result. On success it
 * runs a 10 ms ticker to 100, marks SERIES_KEY active in preferences and refreshes the section. On
 * failure it marks the key inactive, hides the indicator and toasts. Both tickers share
 * seriesProgress.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import callbacks.ProgressCallback;
import config.AppConstants;
import app.dialogs.ToastUtils;
import garrilor.app.R;

public final class GlossyPrimaryCallback implements ProgressCallback {
    /**
     * GlossyActivity whose progress bar, counter, handler, dataStore and preferences are updated
     * by this callback.
     */
    public final GlossyActivity activity;

    public GlossyPrimaryCallback(GlossyActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets seriesProgress and the bar to 0 before posting, so the ticker always starts from empty.
     */
    @Override
    public void onStart() {
        GlossyActivity glossyActivity = this.activity;
        glossyActivity.dataStore.show();
        glossyActivity.findViewById(R.id.view_series_loading).setVisibility(View.VISIBLE);
        glossyActivity.seriesProgressBar.setVisibility(View.VISIBLE);
        glossyActivity.seriesProgress = 0;
        glossyActivity.seriesProgressBar.setProgress(0);
        glossyActivity.seriesHandler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                GlossyActivity glossyActivity2 = GlossyPrimaryCallback.this.activity;
                int progress = glossyActivity2.seriesProgress;
                // Each tick adds 1 and reposts until 50. That is 50 × 20 ms ≈ 1 s, after which the
                // bar waits at half for the result.
                if (progress < 50) {
                    glossyActivity2.seriesProgress = progress + 1;
                    glossyActivity2.seriesProgressBar.setProgress(glossyActivity2.seriesProgress);
                    GlossyPrimaryCallback.this.activity.seriesHandler.postDelayed(this, 20L);
                }
            }
        }, 20L);
    }

    /**
     * result is dereferenced with equals and must be non-null. "1" is success and "3" means show
     * the given message.
     */
    @Override
    public void onResult(String result, String message) {
        GlossyActivity glossyActivity = this.activity;
        // Dismissed ahead of the finishing check, so it closes even when nothing else is updated.
        glossyActivity.dataStore.dismiss();
        if (!glossyActivity.isFinishing()) {
            if (result.equals("1")) {
                // Takes the bar from its current value to 100 in 10 ms steps, e.g. 50 steps (~0.5
                // s) from 50. It shares seriesProgress with the first ticker if that one has not
                // stopped yet.
                glossyActivity.seriesHandler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        GlossyActivity glossyActivity2 = GlossyPrimaryCallback.this.activity;
                        int progress = glossyActivity2.seriesProgress;
                        if (progress < 100) {
                            glossyActivity2.seriesProgress = progress + 1;
                            glossyActivity2.seriesProgressBar.setProgress(glossyActivity2.seriesProgress);
                            // At 99 the loading view and bar are hidden. One further tick reaches
                            // 100 and the loop ends.
                            if (GlossyPrimaryCallback.this.activity.seriesProgress == 99) {
                                GlossyPrimaryCallback.this.activity.findViewById(R.id.view_series_loading).setVisibility(View.GONE);
                                GlossyPrimaryCallback.this.activity.seriesProgressBar.setVisibility(View.GONE);
                            }
                            GlossyPrimaryCallback.this.activity.seriesHandler.postDelayed(this, 10L);
                        }
                    }
                }, 10L);
                glossyActivity.preferences.markActive(AppConstants.SERIES_KEY);
                // First argument is whether the SERIES_KEY list is empty. The last flag is false
                // on success and true on failure.
                glossyActivity.updateSectionUi(glossyActivity.preferences.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, false);
                Toast.makeText(glossyActivity, glossyActivity.getString(R.string.category_loaded), Toast.LENGTH_SHORT).show();
                // Returns so the failure branch below is skipped.
                return;
            }
            // Any code other than "1" reaches this branch.
            glossyActivity.preferences.markInactive(AppConstants.SERIES_KEY);
            glossyActivity.updateSectionUi(glossyActivity.preferences.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, true);
            // On failure the indicator disappears immediately rather than running to 100.
            glossyActivity.findViewById(R.id.view_series_loading).setVisibility(View.GONE);
            glossyActivity.seriesProgressBar.setVisibility(View.GONE);
            // "3" shows the supplied message. All other codes show error_loading.
            if (result.equals("3")) {
                ToastUtils.show(glossyActivity, message, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(glossyActivity, glossyActivity.getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
