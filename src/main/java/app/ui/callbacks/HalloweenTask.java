/*
 * Dialog cancel handler that reloads TV data on HalloweenUIActivity.
 */
package app.ui.callbacks;

import app.dialogs.DialogHelper;

import garrilor.app.activity.ui.HalloweenUIActivity;

public final class HalloweenTask implements DialogHelper.CancelCallback, DialogHelper.ClickCallback {

    public final int kind;
    public final HalloweenUIActivity target;

    public HalloweenTask(HalloweenUIActivity owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final void onCancel() {
        HalloweenUIActivity activity = this.target;
        // Both kind 0 and the default branch call refreshTvData, so any kind gives the same cancel
        // result.
        switch (kind) {
            case 0:
                int none = HalloweenUIActivity.NONE;
                activity.refreshTvData();
                return;
            default:
                int none2 = HalloweenUIActivity.NONE;
                activity.refreshTvData();
        }
    }
}
