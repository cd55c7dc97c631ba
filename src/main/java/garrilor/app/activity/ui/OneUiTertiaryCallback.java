/*
 * Shows a SERIES_KEY operation's progress on OneUIActivity with one container and progressBarB,
 * then records the result through apiClient. onStart zeroes progressB and counts it to 50 on
 * handlerB. onResult dismisses the dialog, then either completes the count to 100 and hides the
 * views or marks the key inactive and hides the bar. Since both runnables write the same activity
 * field, onResult carries on from where onStart's count stands.
 */
package garrilor.app.activity.ui;

import android.view.View;
import android.widget.Toast;

import callbacks.ProgressCallback;
import config.AppConstants;
import app.dialogs.ToastUtils;
import garrilor.app.R;

/**
 * Progress callback for the SERIES_KEY item on OneUIActivity. It drives progressBarB, handlerB and
 * progressB, with containerD as its only container.
 */
public final class OneUiTertiaryCallback implements ProgressCallback {
    /**
     * The callback reads and writes this activity's public bar, counter and handler.
     */
    public final OneUIActivity activity;
    public OneUiTertiaryCallback(OneUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
        activity.findViewById(R.id.progressbar_containerD).setVisibility(View.VISIBLE);
        activity.progressBarB.setVisibility(View.VISIBLE);
        // Each onStart resets the bar to empty.
        activity.progressB = 0;
        activity.progressBarB.setProgress(activity.progressB);
        // Steps come every 20 ms, so 0 to 50 takes about one second; then the runnable stops
        // posting.
        activity.handlerB.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advance the bar to halfway while waiting for the result
                if (activity.progressB < 50) {
                    activity.progressB += 1;
                    activity.progressBarB.setProgress(activity.progressB);
                    activity.handlerB.postDelayed(this, 20);
                }
            }
        }, 20);
    }

    @Override
    public void onResult(String code, String message) {
        // The dialog is dismissed ahead of the finishing check, so it closes either way.
        activity.progressDialog.dismiss();
        if (!activity.isFinishing()) {
            // A null code would throw on equals. Values other than "1" go to the failure branch.
            if (code.equals("1")) {
                // The count continues from progressB, e.g. 50 to 100 in about half a second at 10
                // ms per tick. An early result overlaps the onStart loop until the counter passes
                // 50.
                activity.handlerB.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Run the bar up to 100 and hide it near the end
                        if (activity.progressB < 100) {
                            activity.progressB += 1;
                            activity.progressBarB.setProgress(activity.progressB);
                            // This is where the progress bar disappears
                            if (activity.progressB == 99) {
                                activity.findViewById(R.id.progressbar_containerD).setVisibility(View.GONE);
                                activity.progressBarB.setVisibility(View.GONE);
                            }
                            activity.handlerB.postDelayed(this, 10);

                        }
                    }
                }, 10);

                String key = AppConstants.SERIES_KEY;
                activity.apiClient.markActive(key);

                // updateState receives the key's emptiness after marking, the key, and false; the
                // failure path passes true.
                activity.updateState(activity.apiClient.getItems(key).isEmpty(), key, false);
                Toast.makeText(activity, activity.getString(R.string.app_installed), Toast.LENGTH_SHORT).show();
            } else {
                String key = AppConstants.SERIES_KEY;
                activity.apiClient.markInactive(key);
                activity.updateState(activity.apiClient.getItems(key).isEmpty(), key, true);
                activity.progressBarB.setVisibility(View.GONE);

                // Only code "3" shows the provided message.
                if (code.equals("3")) {
                    ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.app_not_install), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
