/*
 * Reads the stored users in the background into the activity's users list, then on the main thread
 * binds them to the list view through a UserAdapter. An empty or null list skips the adapter, and
 * both paths end in refreshView.
 */
package app.handlers;

import app.dispatch.ActionDispatcher2;
import app.adapter.UserAdapter;
import app.api.DatabaseHelper;
import app.platform.AppUtils;

import android.os.AsyncTask;

import garrilor.app.activity.UsersListActivity;

public final class UsersListLoader extends AsyncTask<String, String, String> {
    public final UsersListActivity activity;

    public UsersListLoader(UsersListActivity usersListActivity) {
        this.activity = usersListActivity;
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override // android.os.AsyncTask
    public final String doInBackground(String... params) {
        UsersListActivity usersListActivity = this.activity;
        DatabaseHelper database = null;
        try {
            database = new DatabaseHelper(usersListActivity);
            // Adds to whatever the list already holds. The helper is closed in finally even when
            // the read fails, and the null return carries no result.
            usersListActivity.users.addAll(database.getUsers());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(java.lang.String str) {
        super.onPostExecute(str);
        UsersListActivity usersListActivity = this.activity;
        if (usersListActivity.isFinishing()) {
            return;
        }
        if (usersListActivity.users == null || usersListActivity.users.isEmpty()) {
            usersListActivity.refreshView();
            return;
        }
        usersListActivity.usersList.setAdapter(new UserAdapter(usersListActivity, usersListActivity.users, new ActionDispatcher2(11, usersListActivity)));
        // On a TV, as AppUtils.isTv reports it, the list is given focus once its adapter is set.
        if (AppUtils.isTv(usersListActivity)) {
            usersListActivity.usersList.requestFocus();
        }
        usersListActivity.refreshView();
    }
}
