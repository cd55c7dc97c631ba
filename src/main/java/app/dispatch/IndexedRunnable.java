package app.dispatch;

import android.view.View;

import app.dialogs.DialogHelper;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.ui.BlackPantherActivity;
import garrilor.app.activity.ui.SingleStreamActivity;

/** A step posted to a home's Handler; kind picks the home and the step. */
public final class IndexedRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // After the launcher's catalog sync, BlackPantherActivity's series bar fills by 1
                // every 10 ms up to 100; at 99 the section hides its bar and shows its date.
                BlackPantherActivity activity = (BlackPantherActivity) target;
                if (activity.seriesProgressValue < 100) {
                    activity.seriesProgressValue += 1;
                    activity.seriesProgress.setProgress(activity.seriesProgressValue);
                    if (activity.seriesProgressValue == 99) {
                        activity.findViewById(R.id.series_parent_layout).setVisibility(View.GONE);
                        activity.seriesProgress.setVisibility(View.GONE);
                        activity.settings.markActive(AppConstants.SERIES_KEY);
                        activity.updateCategoryUi(activity.settings.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, false);
                    }
                    activity.seriesHandler.postDelayed(this, 10L);
                }
                return;
            }
            default: {
                // Kind 10: the promo image, unless the home is closing.
                SingleStreamActivity activity = (SingleStreamActivity) target;
                if (!activity.isFinishing()) {
                    DialogHelper.showPromoImage(activity);
                }
            }
        }
    }
}
