package app.tasks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.api.ApiClient2;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.AddPlaylistActivity;
import garrilor.app.activity.UsersListActivity;
import garrilor.app.activity.ui.PlaylistActivity;

/**
 * The M3U source of a PlaylistLoadTask (url, a content URI when fromFile) and the screen it
 * reports to. Kind 0: a playlist added in AddPlaylistActivity. Kind 1: a saved playlist picked in
 * UsersListActivity signs in and opens the playlist home.
 */
public final class LoadRequest {

    public final Object target;
    public final String url;
    public final int kind;
    public final boolean fromFile;

    public LoadRequest(Object target, String url, int kind, boolean fromFile) {
        this.target = target;
        this.url = url;
        this.kind = kind;
        this.fromFile = fromFile;
    }

    public void onStarted() {
        if (kind == 0) {
            ((AddPlaylistActivity) target).loadingDialog.show();
            return;
        }
        ((UsersListActivity) target).loadingDialog.show();
    }

    public void onFinished(String result) {
        if (kind == 0) {
            ((AddPlaylistActivity) target).onPlaylistLoaded(result);
            return;
        }
        UsersListActivity activity = (UsersListActivity) target;
        activity.loadingDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        if (!result.equals("1")) {
            Toast.makeText(activity, activity.getString(R.string.connection_error_message), Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient2 prefs = activity.prefs;
        prefs.setLoginMode(AppConstants.LOGIN_PLAYLIST);
        SharedPreferences.Editor editor = prefs.editor;
        editor.putBoolean("islogged", true);
        editor.putBoolean("autologin", true);
        editor.apply();
        Intent intent = new Intent(activity, PlaylistActivity.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(67108864);
        activity.startActivity(intent);
        activity.finish();
    }
}
