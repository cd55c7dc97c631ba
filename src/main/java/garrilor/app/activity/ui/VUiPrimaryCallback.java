/*
 * Shows a TV_KEY operation's progress on VUIActivity across four containers and progressBarC, then
 * records the outcome through apiClient. onStart zeroes progressC and counts it to 50 on handlerC.
 * onResult dismisses the dialog and, if the activity is not finishing, either runs the count to
 * 100 and hides every view or marks the key inactive and hides the bar. The shared activity
 * counter makes onResult continue from onStart's progress.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import callbacks.ProgressCallback;
import config.AppConstants;
import app.dialogs.ToastUtils;
import garrilor.app.R;

/**
 * Progress callback for the TV_KEY item on VUIActivity. It drives progressBarC, handlerC and
 * progressC, and shows and hides the containers A, B, C and lla together.
 */
public final class VUiPrimaryCallback implements ProgressCallback {
    /**
     * The callback reads and writes this activity's public containers, bar, counter and handler.
     */
    public final VUIActivity activity;
    public VUiPrimaryCallback(VUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
        activity.findViewById(R.id.progressbar_containerA).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.progressbar_containerB).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.progressbar_containerC).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.progressbar_containerlla).setVisibility(View.VISIBLE);
        activity.progressBarC.setVisibility(View.VISIBLE);
        // Each onStart starts the bar again from zero.
        activity.progressC = 0;
        activity.progressBarC.setProgress(activity.progressC);
        // At 20 ms per step the bar reaches 50 from 0 in about one second, and then the runnable
        // stops rescheduling.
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
        // The dialog closes before the finishing check, so it is dismissed even when nothing else
        // runs.
        activity.progressDialog.dismiss();
        if (!activity.isFinishing()) {
            // code must be non-null, and "1" is the only success value.
            if (code.equals("1")) {
                // The bar is redrawn at the current count before the completion loop begins.
                activity.progressBarC.setProgress(activity.progressC);
                // Starting at 50, the bar reaches 100 after 50 ticks of 10 ms, about half a
                // second. A result before 50 runs together with the onStart loop on progressC.
                activity.handlerC.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Run the bar up to 100 and hide it near the end
                        if (activity.progressC < 100) {
                            activity.progressC += 1;
                            activity.progressBarC.setProgress(activity.progressC);
                            // This is where the progress bar disappears
                            if (activity.progressC == 99) {
                                activity.findViewById(R.id.progressbar_containerA).setVisibility(View.GONE);
                                activity.findViewById(R.id.progressbar_containerB).setVisibility(View.GONE);
                                activity.findViewById(R.id.progressbar_containerC).setVisibility(View.GONE);
                                activity.findViewById(R.id.progressbar_containerlla).setVisibility(View.GONE);
                                activity.progressBarC.setVisibility(View.GONE);
                            }
                            activity.handlerC.postDelayed(this, 10);

                        }
                    }
                }, 10);

                String key = AppConstants.TV_KEY;
                activity.apiClient.markActive(key);
                // The key is marked active, then its emptiness, the key and false are passed on.
                activity.updateState(activity.apiClient.getItems(key).isEmpty(), key, false);
                Toast.makeText(activity, activity.getString(R.string.app_installed), Toast.LENGTH_SHORT).show();
            } else {
                String key = AppConstants.TV_KEY;
                activity.apiClient.markInactive(key);
                activity.updateState(activity.apiClient.getItems(key).isEmpty(), key, true);
                activity.progressBarC.setVisibility(View.GONE);
                // Code "3" shows the given message, and other failures show app_not_install.
                if (code.equals("3")) {
                    ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.app_not_install), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
