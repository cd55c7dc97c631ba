/*
 * Shows a MOVIE_KEY operation's progress on VUIActivity with one container and progressBarA, then
 * records the result through apiClient. onStart zeroes progressA and counts it to 50 on handlerA.
 * onResult either finishes the count to 100 and hides the views, or marks the key inactive and
 * hides the bar. The counter is shared through the activity, so the two runnables and the call
 * order onStart, then onResult, are linked.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import callbacks.ProgressCallback;
import config.AppConstants;
import app.dialogs.ToastUtils;
import garrilor.app.R;

/**
 * Progress callback for the MOVIE_KEY item on VUIActivity. It drives progressBarA, handlerA and
 * progressA, with containerE as its only container.
 */
public final class VUiSecondaryCallback implements ProgressCallback {
    /**
     * The callback writes this activity's public bar, counter and handler directly.
     */
    public final VUIActivity activity;

    public VUiSecondaryCallback(VUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
        activity.findViewById(R.id.progressbar_containerE).setVisibility(View.VISIBLE);
        activity.progressBarA.setVisibility(View.VISIBLE);
        // Each onStart begins again from an empty bar.
        activity.progressA = 0;
        activity.progressBarA.setProgress(activity.progressA);
        // One step per 20 ms brings 0 to 50 in about one second, after which the runnable stops.
        activity.handlerA.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advance the bar to halfway while waiting for the result
                if (activity.progressA < 50) {
                    activity.progressA += 1;
                    activity.progressBarA.setProgress(activity.progressA);
                    activity.handlerA.postDelayed(this, 20);
                }
            }
        }, 20);
    }

    @Override
    public void onResult(String code, String message) {
        // The dismissal comes before the finishing check, so the dialog always closes.
        activity.progressDialog.dismiss();
        if (!activity.isFinishing()) {
            // code must be non-null; any value but "1" counts as failure.
            if (code.equals("1")) {
                // The count resumes from progressA, e.g. 50 to 100 in 50 ticks of 10 ms. An early
                // result shares the counter with the onStart loop until it passes 50.
                activity.handlerA.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Run the bar up to 100 and hide it near the end
                        if (activity.progressA < 100) {
                            activity.progressA += 1;
                            activity.progressBarA.setProgress(activity.progressA);
                            // This is where the progress bar disappears
                            if (activity.progressA == 99) {
                                activity.findViewById(R.id.progressbar_containerE).setVisibility(View.GONE);
                                activity.progressBarA.setVisibility(View.GONE);
                            }
                            activity.handlerA.postDelayed(this, 10);

                        }
                    }
                }, 10);

                String key = AppConstants.MOVIE_KEY;
                activity.apiClient.markActive(key);

                // false is passed here and true on failure, each with the key's emptiness after
                // marking.
                activity.updateState(activity.apiClient.getItems(key).isEmpty(), key, false);
                Toast.makeText(activity, activity.getString(R.string.app_installed), Toast.LENGTH_SHORT).show();
            } else {
                String key = AppConstants.MOVIE_KEY;
                activity.apiClient.markInactive(key);
                activity.updateState(activity.apiClient.getItems(key).isEmpty(), key, true);
                activity.progressBarA.setVisibility(View.GONE);

                // Code "3" shows the caller's message, and other codes show app_not_install.
                if (code.equals("3")) {
                    ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.app_not_install), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
