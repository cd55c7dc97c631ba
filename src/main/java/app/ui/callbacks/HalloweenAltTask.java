/*
 * Dialog cancel handler that reloads movie or series data on HalloweenUIActivity.
 */
package app.ui.callbacks;

import app.dialogs.DialogHelper;

import garrilor.app.activity.ui.HalloweenUIActivity;

public final class HalloweenAltTask implements DialogHelper.CancelCallback {

    public final int kind;
    public final HalloweenUIActivity target;

    public HalloweenAltTask(HalloweenUIActivity owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final void onCancel() {
        HalloweenUIActivity activity = this.target;
        // Kind 0 reloads movie data, and every other value reloads series data. Only the cancel
        // interface is implemented.
        switch (kind) {
            case 0:
                int none = HalloweenUIActivity.NONE;
                activity.refreshMovieData();
                return;
            default:
                int none2 = HalloweenUIActivity.NONE;
                activity.refreshSeriesData();
        }
    }
}
