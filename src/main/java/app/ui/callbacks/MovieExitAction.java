/*
 * Action and cancel callback of a dialog on MovieUIActivity. Cancelling refreshes live TV. The
 * action switches to UsersListActivity, and for a logged-in user it first erases stored user data,
 * the database helper's data and the session.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import app.api.AppStorage;
import app.dialogs.DialogHelper;

import garrilor.app.R;
import garrilor.app.activity.UsersListActivity;
import garrilor.app.activity.ui.MovieUIActivity;

public final class MovieExitAction implements DialogHelper.ActionCallback, DialogHelper.CancelCallback {
    public final MovieUIActivity activity;

    public MovieExitAction(MovieUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        int defaultValue = MovieUIActivity.DEFAULT_VALUE;
        activity.refreshLiveTv();
    }

    @Override
    public void onAction() {
        int defaultValue = MovieUIActivity.DEFAULT_VALUE;

        Intent intent = new Intent(activity, UsersListActivity.class);

        // The login test uses apiClient before clearSession resets it. A guest user skips all
        // clearing and is marked with "from" set to "app".
        if (activity.apiClient.isLoggedIn()) {

            AppStorage dbHandler = new AppStorage(activity);

            // close is in finally so the AppStorage is released even if clearUserData fails; a
            // failure then stops the rest of onAction.
            try {
                dbHandler.clearUserData();
            } finally {
                dbHandler.close();
            }

            activity.dbHelper.clearAll();

            activity.apiClient.clearSession();

            intent.setFlags(268468224);

            intent.putExtra("from", "");

            Toast.makeText(activity, activity.getString(R.string.logo_out_message), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // Finishing after the launch removes this screen once UsersListActivity is on its way.
        activity.finish();

    }
}
