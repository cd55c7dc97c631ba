/*
 * Handles the result of a login run on the user's behalf, for either the launcher (kind 1) or the
 * saved-users list (any other kind). The progress UI shows while the login runs and is hidden when
 * the result arrives. A finishing activity or a result other than "1" ends the call early with an
 * error message. On success both paths store the login details, host, username and flags through
 * the same ApiClient2 editor, then move on: the launcher routes to its next screen and the users
 * list goes home.
 */
package injection;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.api.ApiClient2;
import app.callback.LoginCallback;
import app.platform.AppUtils;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.LauncherActivity;
import garrilor.app.activity.UsersListActivity;
import model.ContentItem;

/**
 * Login callback of a login made for the user: kind 1 the launcher logging in again with the
 * device's new account (data is its server URL), kind 2 a saved user picked in UsersListActivity
 * (data is the ContentItem).
 */
public final class StreamActionCallback implements LoginCallback {

    /**
     * Held as Object and cast by kind, so a kind other than 1 must come with a UsersListActivity
     * or the cast throws.
     */
    public final Object activity;
    public final int kind;
    public final Object data;

    public StreamActionCallback(Object activity, int kind, Object data) {
        this.activity = activity;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onLoginStarted() {
        if (kind == 1) {
            ((LauncherActivity) activity).progressBar.setVisibility(View.VISIBLE);
        } else {
            ((UsersListActivity) activity).loadingDialog.show();
        }
    }

    @Override
    public void onLoginResult(String result, String username, String password, String message, int auth, String status,
            String expDate, String isTrial, String activeCons, String createdAt, String maxConnections,
            String allowedOutputFormats, boolean isXui, String version, int revision, String serverHost,
            String serverPort, String httpsPort, String serverProtocol, String rtmpPort, int timestampNow,
            String timeNow, String timezone, int outputType) {
        // Both branches fill prefs and serverUrl, so the save steps below are shared by the two
        // kinds.
        ApiClient2 prefs;
        String serverUrl;
        if (kind == 1) {
            LauncherActivity launcher = (LauncherActivity) activity;
            launcher.progressBar.setVisibility(View.GONE);
            // The progress bar is hidden first, so a closing launcher is not left with it showing;
            // nothing is saved in that case.
            if (launcher.isFinishing()) {
                return;
            }
            // Only the exact string "1" counts as success; a null result would throw here.
            if (!result.equals("1")) {
                launcher.openSyncError("Falha ao entrar com as novas credenciais do dispositivo.");
                return;
            }
            prefs = launcher.sharedPref;
            serverUrl = (String) data;
            prefs.setLoginSourceUrl(serverUrl);
            // As a device sign-in leaves it: the device's login, past its first open.
            prefs.setLoginMode(AppConstants.LOGIN_DEVICE_ID);
            // This goes into the same prefs.editor that is applied further down, so first_open is
            // committed together with islogged and autologin.
            prefs.editor.putBoolean("first_open", false);
        } else {
            UsersListActivity users = (UsersListActivity) activity;
            users.loadingDialog.dismiss();
            if (users.isFinishing()) {
                return;
            }
            if (!result.equals("1")) {
                Toast.makeText(users, users.getString(R.string.connection_error_message), Toast.LENGTH_SHORT).show();
                return;
            }
            prefs = users.prefs;
            serverUrl = ((ContentItem) data).serverUrl;
            // The "xui".equals form treats a null type as a stream login instead of throwing.
            prefs.setLoginMode("xui".equals(((ContentItem) data).type) ? AppConstants.LOGIN_XUI : AppConstants.LOGIN_STREAM);
        }
        prefs.saveLogin(username, password, message, auth, status, expDate, isTrial, activeCons, createdAt,
                maxConnections, isXui, version, revision, serverHost, serverPort, httpsPort, serverProtocol, rtmpPort,
                timestampNow, timeNow, timezone);
        prefs.setExpiry(outputType);
        prefs.setServerHost(serverUrl);
        prefs.setUsername(username);
        SharedPreferences.Editor editor = prefs.editor;
        // islogged and autologin are both set true on every successful path, and one apply()
        // writes them asynchronously.
        editor.putBoolean("islogged", true);
        editor.putBoolean("autologin", true);
        editor.apply();
        // Navigation happens only after apply(), so the next screen sees the saved login in the
        // preference cache.
        if (kind == 1) {
            ((LauncherActivity) activity).routeToNextScreen();
        } else {
            AppUtils.goHome((UsersListActivity) activity);
        }
    }
}
