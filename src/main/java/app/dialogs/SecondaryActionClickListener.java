package app.dialogs;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import garrilor.app.activity.DialogActivity;

/**
 * The second button of DialogActivity's notices. Index 0 (maintenance) closes the notice and the
 * screen; index 1 opens the system's developer options first, where they can be turned off.
 */
public final class SecondaryActionClickListener implements View.OnClickListener {
    public final DialogActivity activity;
    public final int index;

    public SecondaryActionClickListener(DialogActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper.dismissDialog();
        if (index == 1) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        }
        activity.finish();
    }
}
