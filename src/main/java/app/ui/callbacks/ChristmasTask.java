/*
 * Dialog cancel handler that reloads the TV data of ChristmasUIActivity.
 */
package app.ui.callbacks;

import app.dialogs.DialogHelper;

import garrilor.app.activity.ui.ChristmasUIActivity;

public final class ChristmasTask implements DialogHelper.CancelCallback, DialogHelper.ClickCallback {

    public final int kind;
    public final ChristmasUIActivity target;

    public ChristmasTask(ChristmasUIActivity owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final void onCancel() {
        ChristmasUIActivity activity = this.target;
        // Kind 0 and every other kind both call loadTvData, so the kind passed in does not change
        // what a cancel does.
        switch (kind) {
            case 0:
                int defaultPage = ChristmasUIActivity.DEFAULT_PAGE;
                activity.loadTvData();
                return;
            default:
                int defaultPage2 = ChristmasUIActivity.DEFAULT_PAGE;
                activity.loadTvData();
        }
    }
}
