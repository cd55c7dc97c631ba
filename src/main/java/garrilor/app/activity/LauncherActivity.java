/*
 * Runs the launch screen and decides which screen the app opens next. onCreate sets window flags
 * and builds the two clients. It picks a background and, when the player is enabled, prepares a
 * bundled raw clip paused. It then starts one of two paths. On TV it runs DeviceLoginTask.
 * Otherwise it goes through resetDefaults or checkDeviceUser, and both end in routeToNextScreen.
 * routeToNextScreen reads preference flags and the login mode. It either opens DialogActivity at
 * once or calls resumePlayback and posts a runnable that waits splashDelay. The static helpers
 * take the activity as an argument and finish it after starting their target.
 */
package garrilor.app.activity;

import app.dispatch.TaskRunnable;
import app.dispatch.TaskRunnable3;
import app.dispatch.TaskRunnable4;
import app.dispatch.TaskRunnable5;

import J0.G_2;

import androidx.media3.extractor.DefaultExtractorsFactory;

import app.handlers.LauncherLoginCallback;
import app.handlers.LauncherState;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import androidx.nemosofts.theme.ThemeEngine;

import app.loader.CatalogUpdateTask;
import loader.DeviceLoginTask;
import app.loader.PlayerListTask;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.PlayerInfo;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import androidx.media3.common.util.Util;

import app.api.ApiClient;
import app.api.ApiClient2;

import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import config.AppConstants;
import device.DeviceType;
import app.dialog.CipherTaskHandler;
import app.platform.AppUtils;
import app.platform.WindowUtils;

import garrilor.app.R;

public class LauncherActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public ProgressBar progressBar;
    /**
     * Milliseconds that each delayed hand-off in routeToNextScreen waits. onCreate lowers it from
     * 3500 to 2000 when no clip is prepared.
     */
    public int splashDelay = 3_500;// Splash Screen Timeout
    public ApiClient apiClient;
    /**
     * Holds the prefs and editor that every routing flag is read from and written to. onCreate
     * builds it before anything reads a flag.
     */
    public ApiClient2 sharedPref;

    /**
     * Stays null unless isPlayerEnabled was true in onCreate. resumePlayback and onDestroy both
     * check for null before using it.
     */
    public ExoPlayer player = null;

    /**
     * Opens SignInDeviceActivity and finishes this launcher, so the splash is gone from the back
     * stack.
     */
    public static void openSignIn(LauncherActivity launcherActivity) {
        Intent intent = new Intent(launcherActivity, SignInDeviceActivity.class);
        intent.setFlags(67108864);
        launcherActivity.startActivity(intent);
        launcherActivity.finish();
    }

    /**
     * Clears the stored session and ignores any failure, so navigation still happens. It then
     * opens sign-in with the force_master_form flag and a message for that screen to show.
     */
    public static void openMasterForm(LauncherActivity launcherActivity) {
        try {
            launcherActivity.sharedPref.clearSession();
        } catch (Exception ignored) {
        }
        Intent intent = new Intent(launcherActivity, SignInDeviceActivity.class);
        intent.setFlags(335544320);
        intent.putExtra("force_master_form", true);
        intent.putExtra("force_master_form_msg", "Seu acesso foi removido. Informe a ID do master novamente.");
        launcherActivity.startActivity(intent);
        launcherActivity.finish();
    }

    /**
     * Returns the first entry whose status is not "0", and a null status counts as not "0". If
     * every entry is "0", it falls back to the first entry. It returns null only for an empty
     * list. Example: statuses ["0","1","0"] give the second entry, and ["0","0"] give the first. A
     * null list fails at iterator().
     */
    public static PlayerInfo pickPlayer(ArrayList<PlayerInfo> players) {
        Iterator<PlayerInfo> it = players.iterator();
        while (true) {
            if (it.hasNext()) {
                PlayerInfo next = it.next();
                if (!"0".equals(next.status)) {
                    return next;
                }
            } else if (players.isEmpty()) {
                return null;
            } else {
                return players.get(0);
            }
        }
    }

    public static String normalizeUrl(String str) {
        if (str == null) {
            return "";
        }
        String status = str.trim();
        while (status.endsWith("/")) {
            status = status.substring(0, status.length() - 1);
        }
        return status.toLowerCase();
    }

    /**
     * Returns false only when all four are absent: server URL, username, credential key and
     * autologin. Any one of them counts as a saved login.
     */
    public final boolean hasLogin() {
        String serverUrl = sharedPref.getServerUrl();
        String username = sharedPref.getUsername();
        if (serverUrl.isEmpty() && username.isEmpty() && !sharedPref.hasCredentialKey() && !Boolean.TRUE.equals(sharedPref.prefs.getBoolean("autologin", false))) {
            return false;
        }
        return true;
    }

    /**
     * Order matters. An upgrade above level 2 wins over maintenance, then come the VPN block (is_vpn)
     * and the developer-options block (is_apk), and all win over the login mode. Unknown modes take
     * the same delayed route as a first XUI or device-ID open.
     */
    public final void routeToNextScreen() {
        // Marks is_about on the first pass. On later non-TV launches, onCreate sees it and calls
        // checkDeviceUser instead of resetDefaults.
        if (Boolean.FALSE.equals(sharedPref.prefs.getBoolean("is_about", false))) {
            sharedPref.editor.putBoolean("is_about", true);
            sharedPref.editor.apply();
        }
        // Only levels 3 and up block here. An available upgrade at level 2 or below falls through
        // to the remaining checks.
        if (Boolean.TRUE.equals(AppConstants.upgradeAvailable) && AppConstants.upgradeLevel > 2) {
            Intent intent = new Intent(this, DialogActivity.class);
            intent.setFlags(67108864);
            intent.putExtra("from", "upgrade");
            startActivity(intent);
            finish();
        } else if (Boolean.TRUE.equals(sharedPref.prefs.getBoolean("is_maintenance", false))) {
            Intent intent = new Intent(this, DialogActivity.class);
            intent.setFlags(67108864);
            intent.putExtra("from", "maintenance");
            startActivity(intent);
            finish();
        } else if (Boolean.TRUE.equals(sharedPref.prefs.getBoolean("is_vpn", false)) && DeviceType.isVpnActive(this)) {
            Intent intent = new Intent(this, DialogActivity.class);
            intent.setFlags(67108864);
            intent.putExtra("from", "vpn");
            startActivity(intent);
            finish();
        } else if (Boolean.TRUE.equals(sharedPref.prefs.getBoolean("is_apk", false)) && DeviceType.isDeveloperMode(this)) {
            Intent intent = new Intent(this, DialogActivity.class);
            intent.setFlags(67108864);
            intent.putExtra("from", "developer");
            startActivity(intent);
            finish();
        } else if (sharedPref.getMode().equals(AppConstants.singleUrlMode)) {
            resumePlayback();
            new Handler().postDelayed(new TaskRunnable(12, this), splashDelay);
        } else if (sharedPref.getMode().equals(AppConstants.loginTypeLocal)) {
            resumePlayback();
            new Handler().postDelayed(new TaskRunnable3(17, this), splashDelay);
        } else if (sharedPref.getMode().equals(AppConstants.LOGIN_PLAYLIST)) {
            resumePlayback();
            new Handler().postDelayed(new G_2(9, this), splashDelay);
        } else if (sharedPref.getMode().equals(AppConstants.LOGIN_XUI) || sharedPref.getMode().equals(AppConstants.LOGIN_STREAM) || sharedPref.getMode().equals(AppConstants.LOGIN_DEVICE_ID)) {
            // first_open defaults to true, so a missing preference takes the delayed route, the
            // same as a genuine first open.
            if (Boolean.TRUE.equals(sharedPref.prefs.getBoolean("first_open", true))) {
                resumePlayback();
                new Handler().postDelayed(new TaskRunnable4(8, this), splashDelay);
            } else if (Boolean.FALSE.equals(sharedPref.prefs.getBoolean("autologin", false))) {
                resumePlayback();
                new Handler().postDelayed(new TaskRunnable4(8, this), splashDelay);
            } else if (DeviceType.isTv(this)) {
                new CatalogUpdateTask(this, new LauncherState(this)).execute(new String[0]);
            } else if (Boolean.TRUE.equals(sharedPref.isPlayerEnabled())) {
                resumePlayback();
                new Handler().postDelayed(new TaskRunnable5(5, this), splashDelay);
            } else {
                AppUtils.goHome(this);
            }
        } else {
            // Unknown or empty modes land here.
            resumePlayback();
            new Handler().postDelayed(new TaskRunnable4(8, this), splashDelay);
        }
    }

    /**
     * Does nothing if the activity is already finishing, so a route that has already closed it
     * does not get a second screen. The message travels to CredentialSyncErrorActivity as
     * sync_error_msg.
     */
    public final void openSyncError(String str) {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, CredentialSyncErrorActivity.class);
        intent.setFlags(335544320);
        intent.putExtra("sync_error_msg", str);
        startActivity(intent);
        finish();
    }

    /**
     * Needs both the preference and a built player. The preference is read again here, and the
     * player may never have been built, so the null check is what keeps this from failing.
     */
    public final void resumePlayback() {
        Player current;
        if (Boolean.TRUE.equals(sharedPref.isPlayerEnabled()) && (current = player) != null) {
            current.setPlayWhenReady(true);
        }
    }

    /**
     * Sets is_about just as routeToNextScreen does. Non-TV devices skip the server lookup and
     * route at once.
     */
    public final void checkDeviceUser() {
        if (Boolean.FALSE.equals(sharedPref.prefs.getBoolean("is_about", false))) {
            sharedPref.editor.putBoolean("is_about", true);
            sharedPref.editor.apply();
        }
        if (!DeviceType.isTv(this)) {
            routeToNextScreen();
            return;
        }
        // Keeps "N/A" if the secure settings lookup throws, so the request still goes out with
        // some identifier.
        String androidId = "N/A";
        try {
            androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        } catch (Exception ignored) {
        }
        // The device ID is the fifth request argument, after three empty ones.
        // LauncherLoginCallback receives the PlayerListTask result.
        new PlayerListTask(new LauncherLoginCallback(this), apiClient.request("get_device_user", "", "", "", androidId)).execute(new String[0]);
    }

    /**
     * This is the first-run path. It clears the session and writes the default flags in two
     * applied batches, then continues to checkDeviceUser. With is_apk set to true,
     * routeToNextScreen blocks devices in developer mode right on the first launch. is_maintenance
     * and is_vpn are false, so those blocks do not apply.
     */
    public final void resetDefaults() {
        sharedPref.editor.putBoolean("is_about", true);
        sharedPref.editor.apply();
        sharedPref.clearSession();
        sharedPref.editor.putBoolean("is_rtl", false);
        sharedPref.editor.putBoolean("is_maintenance", false);
        sharedPref.editor.putBoolean("is_screenshot", true);
        sharedPref.editor.putBoolean("is_apk", true);
        sharedPref.editor.putBoolean("is_vpn", false);
        sharedPref.editor.putBoolean("is_xui_dns", true);
        sharedPref.editor.putBoolean("is_xui_radio", false);
        sharedPref.editor.putBoolean("is_stream_dns", true);
        sharedPref.editor.putBoolean("is_stream_radio", false);
        sharedPref.editor.putBoolean("is_local_storage", true);
        sharedPref.editor.apply();
        sharedPref.editor.putBoolean("select_xui", true);
        sharedPref.editor.putBoolean("select_stream", true);
        sharedPref.editor.putBoolean("select_playlist", true);
        sharedPref.editor.putBoolean("select_device_id", true);
        sharedPref.editor.putBoolean("select_single", true);
        sharedPref.editor.apply();
        checkDeviceUser();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launcher);
        setRequestedOrientation(0);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        WindowUtils.keepScreenOn(this);
        apiClient = new ApiClient(this);
        sharedPref = new ApiClient2(this);
        // Themes 2 and 3 pick fixed backgrounds. Any other value defers to the ThemeEngine page,
        // and unknown pages fall back to the default bg.
        if (sharedPref.prefs.getInt("is_theme", 0) == 2) {
            findViewById(R.id.ll_parent).setBackgroundResource(R.drawable.bg_retro);
        } else if (sharedPref.prefs.getInt("is_theme", 0) == 3) {
            findViewById(R.id.ll_parent).setBackgroundResource(R.drawable.bg_od_old);
        } else {
            ThemeEngine themeEngine = new ThemeEngine(this);
            if (themeEngine.getThemePage() == 0) {
                findViewById(R.id.ll_parent).setBackgroundResource(R.drawable.bg);
            } else if (themeEngine.getThemePage() == 1) {
                findViewById(R.id.ll_parent).setBackgroundResource(R.drawable.bg_classic);
            } else if (themeEngine.getThemePage() == 2) {
                findViewById(R.id.ll_parent).setBackgroundResource(R.drawable.bg_od);
            } else if (themeEngine.getThemePage() == 3) {
                findViewById(R.id.ll_parent).setBackgroundResource(R.drawable.bg_maro);
            } else {
                findViewById(R.id.ll_parent).setBackgroundResource(R.drawable.bg);
            }
        }
        progressBar = findViewById(R.id.pb_launcher);
        if (Boolean.TRUE.equals(sharedPref.isPlayerEnabled())) {
            // The clip is a raw resource. DefaultDataSourceFactory resolves raw resource URIs
            // itself and passes network URIs to the HTTP factory that carries the user agent.
            player = new ExoPlayer.Builder(this).build();
            String readTextFromFile = Util.getUserAgent(this, "garrilor_rc");
            DefaultHttpDataSource.Factory b = new DefaultHttpDataSource.Factory();
            b.setUserAgent(readTextFromFile);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, null, b);
            Uri uri = RawResourceDataSource.buildRawResourceUri(R.raw.garrilor_finger_print);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));
            player.setMediaSource(mediaSource);
            player.prepare();
            // It is prepared but left paused. Playback starts only in resumePlayback, just before
            // a delayed hand-off.
            player.setPlayWhenReady(false);
        } else {
            splashDelay = 2_000;
        }
        // TV devices start with DeviceLoginTask, and CipherTaskHandler receives its outcome. Other
        // devices choose by is_about: checkDeviceUser if a run has already set it, otherwise
        // resetDefaults.
        if (DeviceType.isTv(this)) {
            new DeviceLoginTask(this, new CipherTaskHandler(4, this)).execute(new String[0]);
        } else if (Boolean.TRUE.equals(sharedPref.prefs.getBoolean("is_about", false))) {
            checkDeviceUser();
        } else {
            resetDefaults();
        }
    }

    @Override
    protected void onDestroy() {
        // Setting the field to null after release makes the null check in resumePlayback skip the
        // released player.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // A key-down with code 4 goes through onBackPressed and is consumed. Every other event
        // goes to the superclass.
        if (keyEvent.getAction() == 0 && i == 4) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
