/*
 * Shows a TV_KEY operation's progress on MovieUIActivity and then records how it ended through the
 * activity's apiClient. onStart opens the dialog and the four containers, then counts progressA up
 * toward 50. onResult closes the dialog and takes one of two paths: it either counts on to 100 and
 * hides the views, or it hides the bar at once. Both timed runnables share progressA and handlerA
 * with the activity, so onStart is expected to run before onResult. Each outcome marks the key
 * active or inactive, then passes the key's item emptiness to updateState.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import callbacks.ProgressCallback;
import config.AppConstants;
import app.dialogs.ToastUtils;
import garrilor.app.R;

/**
 * Progress callback for the TV_KEY item. It drives progressBarA, handlerA and progressA on the
 * activity, and shows and hides the four containers A, B, C and lla together.
 */
public final class MovieUiPrimaryCallback implements ProgressCallback {

    /**
     * The callback reads and writes this activity's public views, counters and handler directly.
     */
    public final MovieUIActivity activity;

    public MovieUiPrimaryCallback(MovieUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
        activity.findViewById(R.id.progressbar_containerA).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.progressbar_containerB).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.progressbar_containerC).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.progressbar_containerlla).setVisibility(View.VISIBLE);
        activity.progressBarA.setVisibility(View.VISIBLE);
        // Resetting to zero makes a repeated onStart begin from an empty bar, not from an earlier
        // run's value.
        activity.progressA = 0;
        activity.progressBarA.setProgress(activity.progressA);
        // One step is added every 20 ms, so going from 0 to 50 takes 50 ticks, about one second.
        // After that the runnable stops posting itself.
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
        // The dialog is dismissed before the finishing check, so it closes even when the remaining
        // UI work is skipped.
        activity.progressDialog.dismiss();
        if (!activity.isFinishing()) {
            // code must be non-null because equals is called on it. Only "1" is success, and any
            // other value takes the failure branch.
            if (code.equals("1")) {
                activity.progressBarA.setProgress(activity.progressA);
                // The count continues from the current progressA: starting at 50, it needs 50
                // ticks of 10 ms, about half a second. If the result arrives before 50, the
                // onStart runnable is still posting as well, and both raise the same counter until
                // it passes 50.
                activity.handlerA.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Run the bar up to 100 and hide it near the end
                        if (activity.progressA < 100) {
                            activity.progressA += 1;
                            activity.progressBarA.setProgress(activity.progressA);
                            // This is where the progress bar disappears
                            if (activity.progressA == 99) {
                                activity.findViewById(R.id.progressbar_containerA).setVisibility(View.GONE);
                                activity.findViewById(R.id.progressbar_containerB).setVisibility(View.GONE);
                                activity.findViewById(R.id.progressbar_containerC).setVisibility(View.GONE);
                                activity.findViewById(R.id.progressbar_containerlla).setVisibility(View.GONE);
                                activity.progressBarA.setVisibility(View.GONE);
                            }
                            activity.handlerA.postDelayed(this, 10);

                        }
                    }
                }, 10);

                String key = AppConstants.TV_KEY;
                activity.apiClient.markActive(key);
                // The third argument is false on this path and true on the failure path.
                activity.updateState(activity.apiClient.getItems(key).isEmpty(), key, false);
                Toast.makeText(
                        activity,
                        activity.getString(R.string.app_installed),
                        Toast.LENGTH_SHORT
                ).show();
            } else {

                String key = AppConstants.TV_KEY;
                activity.apiClient.markInactive(key);
                activity.updateState(activity.apiClient.getItems(key).isEmpty(), key, true);
                activity.progressBarA.setVisibility(View.GONE);
                // Code "3" shows the message it was given; any other failure code shows the fixed
                // app_not_install string and ignores message.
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
