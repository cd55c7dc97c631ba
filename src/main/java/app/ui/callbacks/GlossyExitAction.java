/*
 * Cancel and action callback of a dialog on GlossyActivity. Cancelling refreshes the series
 * section. The action moves to UsersListActivity, first clearing the user data, the local database
 * and the session if someone is logged in.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import app.api.AppStorage;
import app.dialogs.DialogHelper;

import garrilor.app.R;
import garrilor.app.activity.UsersListActivity;
import garrilor.app.activity.ui.GlossyActivity;

public final class GlossyExitAction implements DialogHelper.CancelCallback, DialogHelper.ActionCallback {
    public final GlossyActivity activity;

    public GlossyExitAction(GlossyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        int defaultFlag = GlossyActivity.defaultFlag;
        activity.refreshSeriesSection();
    }

    @Override
    public void onAction() {
        int defaultFlag = GlossyActivity.defaultFlag;

        Intent intent = new Intent(activity, UsersListActivity.class);

        // isLoggedIn is read before clearSession, so a logged-in user takes this branch. Otherwise
        // nothing is wiped and "from" is set to "app".
        if (activity.preferences.isLoggedIn()) {

            AppStorage dbHandler = new AppStorage(activity);

            // The finally block closes the AppStorage even when clearUserData throws; the
            // exception then skips the later clears and the launch.
            try {
                dbHandler.clearUserData();
            } finally {
                dbHandler.close();
            }

            activity.localDb.clearAll();

            activity.preferences.clearSession();

            intent.setFlags(268468224);

            intent.putExtra("from", "");

            Toast.makeText(activity, activity.getString(R.string.logo_out_message), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // The Glossy screen is finished only after the next activity has been started.
        activity.finish();

    }
}
