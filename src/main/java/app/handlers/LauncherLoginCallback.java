/*
 * Reacts to the device list returned at launch and decides where the launcher goes next. onStarted
 * shows a progress bar and onFinished hides it. When the status is "1" and users exist, onFinished
 * checks for pending devices, validates the picked user's credentials, and then either continues,
 * reports a sync error, or wipes local data and starts a new Xtream login. An empty list, or any
 * status other than "1", goes to the master form when a login exists and to the next screen
 * otherwise.
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.AppStorage;
import app.api.DatabaseHelper;
import app.loader.XtreamLoginTask;
import okhttp3.MultipartBody;
import app.callbacks.DeviceListCallback;
import config.AppConstants;
import injection.StreamActionCallback;
import app.model.PlayerInfo;
import runner.UiRunnable;
import garrilor.app.activity.LauncherActivity;

public final class LauncherLoginCallback implements DeviceListCallback {

    public final LauncherActivity activity;

    public LauncherLoginCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStarted() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFinished(String status, ArrayList<PlayerInfo> users) {
        // The bar is hidden before the finishing check, so it does not stay visible on a closing
        // screen.
        this.activity.progressBar.setVisibility(View.GONE);
        if (this.activity.isFinishing()) {
            return;
        }
        if (status.equals("1") && users != null && !users.isEmpty()) {
            // With a saved login, a picked user whose status is null, blank, "undefined" or
            // "indefinido" goes to the master form. The comparison is done after trim and
            // lowercase, so " Undefined " also matches.
            if (this.activity.hasLogin()) {
                PlayerInfo activeUser = LauncherActivity.pickPlayer(users);
                if (activeUser != null) {
                    String accessStatus = activeUser.status;
                    if (accessStatus == null) {
                        LauncherActivity.openMasterForm(this.activity);
                        return;
                    }
                    String normalizedStatus = accessStatus.trim().toLowerCase();
                    if (normalizedStatus.isEmpty() || "undefined".equals(normalizedStatus) || "indefinido".equals(normalizedStatus)) {
                        LauncherActivity.openMasterForm(this.activity);
                        return;
                    }
                }
            }
            // Any device entry still awaiting approval takes precedence
            for (PlayerInfo playerInfo : users) {
                // Only a status of exactly "0" counts as pending; null and other values
                // are skipped.
                if (playerInfo.status == null || !playerInfo.status.equals("0")) continue;
                // The list goes to UiRunnable with code 6 on the UI thread, and no credential
                // checks run afterwards.
                this.activity.runOnUiThread(new UiRunnable(this, 6, users));
                return;
            }
            // If the list had no "0" entries, a single user is picked for the credential checks.
            PlayerInfo user = LauncherActivity.pickPlayer(users);
            if (user == null) {
                this.activity.openSyncError("Nao foi possivel identificar o usuario do dispositivo.");
                return;
            }
            // Username, password and server URL must each be non-null and non-empty.
            if (user.username == null || user.username.isEmpty() || user.password == null || user.password.isEmpty() || user.serverUrl == null || user.serverUrl.isEmpty()) {
                this.activity.openSyncError("Dados de credenciais invalidos retornados pelo servidor.");
                return;
            }
            String savedUsername = this.activity.sharedPref.getUsername();
            String savedPassword = this.activity.sharedPref.getPassword();
            String savedUrl = this.activity.sharedPref.getServerUrl();
            String loginSourceUrl = this.activity.sharedPref.prefs.getString("login_source_url", "");
            // Credentials match only when username and password both equal the saved values
            // exactly.
            boolean sameCredentials = user.username.equals(savedUsername) && user.password.equals(savedPassword);
            String serverUrl = LauncherActivity.normalizeUrl(user.serverUrl);
            String savedServerUrl = LauncherActivity.normalizeUrl(savedUrl);
            String sourceUrl = LauncherActivity.normalizeUrl((String)loginSourceUrl);
            // If credentials match but no source URL is recorded, the server's URL is saved as the
            // source, so this and later checks compare against it.
            if (sameCredentials && sourceUrl.isEmpty()) {
                this.activity.sharedPref.setLoginSourceUrl(user.serverUrl);
                sourceUrl = LauncherActivity.normalizeUrl(user.serverUrl);
            }
            // The server matches when its normalized URL equals either the normalized source URL
            // or the normalized saved URL. For example, with the same credentials and a URL equal
            // to the saved one, the launcher simply continues.
            boolean sameServer = serverUrl.equals(sourceUrl) || serverUrl.equals(savedServerUrl);
            if (sameCredentials && sameServer) {
                this.activity.routeToNextScreen();
                return;
            }
            // Account changed: wipe local data before logging in again
            AppStorage appStorage = new AppStorage(this.activity);
            DatabaseHelper databaseHelper = new DatabaseHelper(this.activity);
            // finally closes both stores even if clearing throws; that exception still propagates
            // and skips the login below.
            try {
                appStorage.clearUserData();
                databaseHelper.clearAll();
            }
            finally {
                appStorage.close();
                databaseHelper.close();
            }
            // After the wipe, the live, movie and series sections are marked inactive.
            this.activity.sharedPref.markInactive(AppConstants.TV_KEY);
            this.activity.sharedPref.markInactive(AppConstants.MOVIE_KEY);
            this.activity.sharedPref.markInactive(AppConstants.SERIES_KEY);
            StreamActionCallback streamActionCallback = new StreamActionCallback(this.activity, 1, user.serverUrl);
            // The username and password travel to the login task as a multipart body.
            MultipartBody account = ApiClient.createAccount(user.username, user.password);
            // The raw server URL, not the normalized one, goes to both the login task and
            // StreamActionCallback with code 1.
            new XtreamLoginTask(streamActionCallback, user.serverUrl, account).execute(new String[0]);
            return;
        }
        // Status "1" with no users.
        if (status.equals("1") && (users == null || users.isEmpty())) {
            if (this.activity.hasLogin()) {
                LauncherActivity.openMasterForm(this.activity);
            } else {
                this.activity.routeToNextScreen();
            }
            return;
        }
        // Any status other than "1" falls through to here.
        if (this.activity.hasLogin()) {
            LauncherActivity.openMasterForm(this.activity);
        } else {
            this.activity.routeToNextScreen();
        }
    }
}
