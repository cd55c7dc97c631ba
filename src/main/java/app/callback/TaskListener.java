/*
 * Handles a login result for one of two screens, chosen by kind; target must be that screen's
 * activity or the cast fails. Kind 5 drives the sign-in form's loading state. On result "1" it
 * stores the server's session fields together with the form's address, user and mode, marks the
 * app logged in, records the user in the database and goes home. Any other kind treats target as
 * ChristmasUIActivity and silently refreshes the stored session.
 */
package app.callback;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.api.ApiClient2;
import app.dialog.CipherTaskHandler;
import app.platform.AppUtils;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.SignInActivity;
import garrilor.app.activity.ui.ChristmasUIActivity;
import model.ContentItem;

/**
 * Login callback of one screen: kind 5 is the Xtream / stream sign-in of SignInActivity, kind 8
 * the background re-login of ChristmasUIActivity.
 */
public final class TaskListener implements LoginCallback {

    public final int kind;
    public final Object target;

    public TaskListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoginStarted() {
        // Only the sign-in form shows progress; other kinds show nothing when the login starts.
        if (kind == 5) {
            SignInActivity.setLoading((SignInActivity) target, true);
        }
    }

    @Override
    public void onLoginResult(String result, String username, String password, String message, int auth, String status,
            String expDate, String isTrial, String activeCons, String createdAt, String maxConnections,
            String allowedOutputFormats, boolean isXui, String version, int revision, String serverHost,
            String serverPort, String httpsPort, String serverProtocol, String rtmpPort, int timestampNow,
            String timeNow, String timezone, int outputType) {
        switch (kind) {
            case 5: {
                SignInActivity activity = (SignInActivity) target;
                // Loading is cleared before the finishing check, so the form is reset on every
                // result.
                SignInActivity.setLoading(activity, false);
                if (activity.isFinishing()) {
                    return;
                }
                // Any result other than "1" only shows a connection error toast and stores
                // nothing.
                if (!result.equals("1")) {
                    Toast.makeText(activity, activity.getString(R.string.connection_error_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server address is the one the form logged in with.
                String url = activity.portField.getText().toString();
                ApiClient2 prefs = activity.preferences;
                prefs.saveLogin(username, password, message, auth, status, expDate, isTrial, activeCons, createdAt,
                        maxConnections, isXui, version, revision, serverHost, serverPort, httpsPort, serverProtocol,
                        rtmpPort, timestampNow, timeNow, timezone);
                prefs.setExpiry(outputType);
                // The form's address is set after saveLogin has been given the server's own
                // serverHost.
                prefs.setServerHost(url);
                prefs.setOutputMode(isXui ? AppConstants.TYPE_XUI : AppConstants.TYPE_M3U);
                // Empty formats give 0, a list containing "m3u8" gives 2, and any other list gives
                // 1. For example, "m3u8,ts" gives 2 and "ts" gives 1.
                prefs.setStreamType(allowedOutputFormats.isEmpty() ? 0 : allowedOutputFormats.contains("m3u8") ? 2 : 1);
                prefs.setUsername(activity.usernameField.getText().toString());
                // Only an xuiMode of exactly TRUE selects XUI; FALSE or null falls back to stream
                // login.
                prefs.setLoginMode(Boolean.TRUE.equals(activity.xuiMode) ? AppConstants.LOGIN_XUI : AppConstants.LOGIN_STREAM);
                SharedPreferences.Editor editor = prefs.editor;
                // These flags and the encrypted name go into one editor and are written together
                // by apply below.
                editor.putBoolean("first_open", false);
                editor.putBoolean("islogged", true);
                editor.putBoolean("autologin", true);
                // The form's name field (the username when left empty), shown by ProfileActivity.
                editor.putString("any_name", new CipherTaskHandler(activity).encrypt(activity.hostField.getText().toString()));
                editor.apply();
                // The saved user's type uses the same xuiMode test as the login mode, and stores
                // the form's address, username and password.
                activity.database.addUser(new ContentItem(Boolean.TRUE.equals(activity.xuiMode) ? "xui" : "stream",
                        url, activity.usernameField.getText().toString(), activity.passwordField.getText().toString(), ""));
                // Home opens only after the preferences and the user record have been written.
                AppUtils.goHome(activity);
                return;
            }
            default: {
                // The default branch covers every kind other than 5, so target must be a
                // ChristmasUIActivity.
                ChristmasUIActivity activity = (ChristmasUIActivity) target;
                // A failed background login writes nothing, so the session stored earlier is kept.
                if (!activity.isFinishing() && result.equals("1")) {
                    activity.settingsPrefs.saveLogin(username, password, message, auth, status, expDate, isTrial,
                            activeCons, createdAt, maxConnections, isXui, version, revision, serverHost, serverPort,
                            httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                    activity.settingsPrefs.setExpiry(outputType);
                    SharedPreferences.Editor editor = activity.settingsPrefs.editor;
                    // Only islogged is set here, because this screen has no form to supply the
                    // other fields.
                    editor.putBoolean("islogged", true);
                    editor.apply();
                }
            }
        }
    }
}
