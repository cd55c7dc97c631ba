/*
 * Dialog cancel handler that reloads one section of BlackPantherActivity, chosen by the kind given
 * to the constructor.
 */
package app.ui.callbacks;

import app.dialogs.DialogHelper;

import garrilor.app.activity.ui.BlackPantherActivity;

public final class BlackPantherTask implements DialogHelper.CancelCallback, DialogHelper.ClickCallback {

    public final int kind;
    public final BlackPantherActivity target;

    public BlackPantherTask(BlackPantherActivity owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final void onCancel() {
        BlackPantherActivity activity = this.target;
        // Kind 0 reloads movies, and any other value, not only 1, reloads live TV.
        switch (kind) {
            case 0:
                int defaultState = BlackPantherActivity.DEFAULT_STATE;
                activity.refreshMovies();
                return;
            default:
                int defaultState2 = BlackPantherActivity.DEFAULT_STATE;
                activity.refreshLiveTv();
        }
    }
}
