/*
 * Acts as both the cancel and the action callback of a dialog on BlackPantherActivity. Cancelling
 * reloads live TV. The action opens UsersListActivity, and when a user is logged in it first wipes
 * the stored user data and the session.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import app.api.AppStorage;
import app.dialogs.DialogHelper;

import garrilor.app.R;
import garrilor.app.activity.UsersListActivity;
import garrilor.app.activity.ui.BlackPantherActivity;

public final class BlackPantherExitAction implements DialogHelper.CancelCallback, DialogHelper.ActionCallback {
    public final BlackPantherActivity activity;

    public BlackPantherExitAction(BlackPantherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        int defaultState = BlackPantherActivity.DEFAULT_STATE;
        activity.refreshLiveTv();
    }

    @Override
    public void onAction() {
        int defaultState = BlackPantherActivity.DEFAULT_STATE;

        Intent intent = new Intent(activity, UsersListActivity.class);

        // Login is checked before clearSession runs, so the branch sees the state from before the
        // wipe. A logged-out user gets nothing cleared and the "from" extra is set to "app".
        if (activity.settings.isLoggedIn()) {

            AppStorage dbHandler = new AppStorage(activity);

            // close sits in finally, so the AppStorage is released even if clearUserData throws;
            // that exception then skips the later clears and the navigation.
            try {
                dbHandler.clearUserData();
            } finally {
                dbHandler.close();
            }

            activity.dbHelper.clearAll();

            activity.settings.clearSession();

            intent.setFlags(268468224);

            intent.putExtra("from", "");

            Toast.makeText(activity, activity.getString(R.string.logo_out_message), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // finish comes after startActivity, so this screen closes only once UsersListActivity has
        // been launched.
        activity.finish();

    }
}
