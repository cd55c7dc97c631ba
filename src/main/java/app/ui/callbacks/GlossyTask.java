/*
 * Dialog cancel handler that reloads one GlossyActivity section, picked by kind.
 */
package app.ui.callbacks;

import app.dialogs.DialogHelper;

import garrilor.app.activity.ui.GlossyActivity;

public final class GlossyTask implements DialogHelper.CancelCallback, DialogHelper.ClickCallback {

    public final int kind;
    public final GlossyActivity target;

    public GlossyTask(GlossyActivity owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final void onCancel() {
        GlossyActivity activity = this.target;
        // Kind 0 refreshes the movie section, and any other value refreshes the TV section, so
        // only 0 is treated specially.
        switch (kind) {
            case 0:
                int defaultFlag = GlossyActivity.defaultFlag;
                activity.refreshMovieSection();
                return;
            default:
                int defaultFlag2 = GlossyActivity.defaultFlag;
                activity.refreshTvSection();
        }
    }
}
