/*
 * Dialog cancel handler that reloads series or live TV on OneUIActivity.
 */
package app.ui.callbacks;

import app.dialogs.DialogHelper;

import garrilor.app.activity.ui.OneUIActivity;

public final class OneUITask implements DialogHelper.CancelCallback, DialogHelper.ClickCallback {

    public final int kind;
    public final OneUIActivity target;

    public OneUITask(OneUIActivity owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final void onCancel() {
        OneUIActivity activity = this.target;
        // Kind 0 refreshes series, and every other value refreshes live TV, so only 0 selects the
        // series path.
        switch (kind) {
            case 0:
                int defaultPage = OneUIActivity.DEFAULT_PAGE;
                activity.refreshSeries();
                return;
            default:
                int defaultPage2 = OneUIActivity.DEFAULT_PAGE;
                activity.refreshLiveTv();
        }
    }
}
