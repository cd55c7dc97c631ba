/*
 * Dialog cancel handler that reloads one section of GlossyActivity, chosen by kind.
 */
package app.ui.callbacks;

import app.dialogs.DialogHelper;

import garrilor.app.activity.ui.GlossyActivity;

public final class GlossyAltTask implements DialogHelper.CancelCallback {

    public final int kind;
    public final GlossyActivity target;

    public GlossyAltTask(GlossyActivity owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final void onCancel() {
        GlossyActivity activity = this.target;
        // Kind 0 refreshes the series section, and any other value refreshes the TV section. Only
        // the cancel interface is implemented here.
        switch (kind) {
            case 0:
                int defaultFlag = GlossyActivity.defaultFlag;
                activity.refreshSeriesSection();
                return;
            default:
                int defaultFlag2 = GlossyActivity.defaultFlag;
                activity.refreshTvSection();
        }
    }
}
