/*
 * Shows a MOVIE_KEY operation's progress on MovieUIActivity with a single container and bar, then
 * records the result through apiClient. onStart resets progressC and counts it toward 50 on
 * handlerC. onResult either counts the same field on to 100 and hides the views, or marks the key
 * inactive and hides the bar. The counter lives on the activity, so it is shared by the two
 * runnables and by any other code that touches progressC.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import callbacks.ProgressCallback;
import config.AppConstants;
import app.dialogs.ToastUtils;
import garrilor.app.R;

/**
 * Progress callback for the MOVIE_KEY item. It drives progressBarC, handlerC and progressC, and
 * containerE is its only container.
 */
public final class MovieUiSecondaryCallback implements ProgressCallback {

    /**
     * The callback updates this activity's public bar, counter and handler directly.
     */
    public final MovieUIActivity activity;

    public MovieUiSecondaryCallback(MovieUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
        activity.findViewById(R.id.progressbar_containerE).setVisibility(View.VISIBLE);
        activity.progressBarC.setVisibility(View.VISIBLE);
        // The bar restarts from zero on each onStart.
        activity.progressC = 0;
        activity.progressBarC.setProgress(activity.progressC);
        // Ticks come every 20 ms, so reaching 50 from 0 takes about one second; past that the
        // runnable stops rescheduling.
        activity.handlerC.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advance the bar to halfway while waiting for the result
                if (activity.progressC < 50) {
                    activity.progressC += 1;
                    activity.progressBarC.setProgress(activity.progressC);
                    activity.handlerC.postDelayed(this, 20);
                }
            }
        }, 20);
    }

    @Override
    public void onResult(String code, String message) {
        // The dialog is dismissed before the finishing check, so it closes whatever follows.
        activity.progressDialog.dismiss();
        if (!activity.isFinishing()) {
            // A null code would throw here. Only "1" is success.
            if (code.equals("1")) {
                // The count resumes from wherever progressC stands, e.g. 50 to 100 in 50 ticks of
                // 10 ms. An earlier result overlaps with the onStart loop until the counter passes
                // 50.
                activity.handlerC.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Run the bar up to 100 and hide it near the end
                        if (activity.progressC < 100) {
                            activity.progressC += 1;
                            activity.progressBarC.setProgress(activity.progressC);
                            // This is where the progress bar disappears
                            if (activity.progressC == 99) {
                                activity.findViewById(R.id.progressbar_containerE).setVisibility(View.GONE);
                                activity.progressBarC.setVisibility(View.GONE);
                            }
                            activity.handlerC.postDelayed(this, 10);

                        }
                    }
                }, 10);

                String key = AppConstants.MOVIE_KEY;
                activity.apiClient.markActive(key);
                // The key is marked active before its items are checked for emptiness; false goes
                // to updateState here, true on failure.
                activity.updateState(activity.apiClient.getItems(key).isEmpty(), key, false);
                Toast.makeText(
                        activity,
                        activity.getString(R.string.app_installed),
                        Toast.LENGTH_SHORT
                ).show();
            } else {

                String key = AppConstants.MOVIE_KEY;
                activity.apiClient.markInactive(key);
                activity.updateState(activity.apiClient.getItems(key).isEmpty(), key, true);
                activity.progressBarC.setVisibility(View.GONE);
                // Only code "3" shows the incoming message, and other failures show
                // app_not_install.
                if (code.equals("3")) {
                    ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
                } else {
                    Toast.makeText(
                            activity,
                            activity.getString(R.string.app_not_install),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            }
        }
    }
}
