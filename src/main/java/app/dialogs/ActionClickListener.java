package app.dialogs;

import android.view.View;

import garrilor.app.activity.DialogActivity;

/**
 * The confirm button of DialogActivity's notices: index 0 the maintenance notice, 1 the developer
 * options notice. Either closes the notice and the screen, as the app cannot go on.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final DialogActivity activity;
    public final int index;

    public ActionClickListener(DialogActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper.dismissDialog();
        activity.finish();
    }
}
