/*
 * Runs the sign-in-by-device screen: it shows the device's ANDROID_ID and polls the
 * `get_device_user` request for accounts tied to that ID. Each result is shown in the list, and
 * one complete account is picked for an automatic login that saves the session and goes home.
 * `fetchDeviceUser`, `loginWithUser` and `scheduleRetry` form a loop driven by a main-thread
 * `Handler`, repeating every five seconds while the activity is resumed. Three flags gate that
 * loop: `resumed`, `loginInProgress` and `requestInFlight`. Failures, offline states and empty
 * results fall back to the hardware sign-in view built by `showEmptyState`.
 */
package garrilor.app.activity;

import app.dispatch.RecyclerViewUtils;
import C1.s1_2;

import app.ui.click.ViewClickListener;

import app.handlers.SignInClickListener;
import app.handlers.BaseActivity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loader.XtreamLoginTask;
import app.loader.PlayerListTask;

import app.dialogs.DialogHelper;

import app.adapter.UsersAdapter;

import config.AppConstants;

import app.callbacks.DeviceListCallback;
import app.callback.LoginCallback;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.PlayerInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.api.ApiClient;
import app.api.ApiClient2;

import loading.LoadingDialog;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import device.DeviceType;

import garrilor.app.R;

public class SignInDeviceActivity extends BaseActivity {

    public static final int NO_FLAG = 0;
    public ApiClient2 prefs;
    public ApiClient apiClient;
    /**
     * Stays "N/A" when the ANDROID_ID lookup in onCreate throws, and that value is then shown and
     * sent as the device ID.
     */
    public String deviceId = "N/A";

    public RecyclerView deviceList;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public ArrayList<PlayerInfo> users;
    public LoadingDialog loadingDialog;

    /**
     * Bound to the main looper, so the delayed retry and the UI work it triggers run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean resumed;
    public boolean loginInProgress;
    /**
     * Set just before a device-list request starts and cleared first thing in its callback, so
     * overlapping retries cannot launch a second request.
     */
    public boolean requestInFlight;
    public boolean errorShown;
    /**
     * Holds the last failed account as "username|serverUrl", paired with errorShown to limit error
     * toasts.
     */
    public String lastErrorKey = "";

    /**
     * Re-checks the same conditions as scheduleRetry because the activity may have paused,
     * finished or started a login during the five-second delay.
     */
    public final Runnable retryRunnable = new Runnable() {
        @Override 
        public void run() {
            if (resumed && !isFinishing() && !loginInProgress) {
                fetchDeviceUser();
            }
        }
    };

    @Override
    public final int getLayoutResource() {
        return R.layout.signin_device;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);


        WindowUtils.keepScreenOn(this);

        findViewById(R.id.main_bg_layout).setBackgroundResource(AppUtils.getBackgroundResource(this));

        loadingDialog = new LoadingDialog(this);

        try {
            this.deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {}

        TextView deviceIdLabel = findViewById(R.id.device_id);
        deviceIdLabel.setText("ID - " + this.deviceId);

        this.apiClient = new ApiClient(this);
        this.prefs = new ApiClient2(this);
        this.users = new ArrayList<>();

        this.emptyContainer = findViewById(R.id.empty_container);
        this.progressBar = findViewById(R.id.sync_progress_bar);

        this.deviceList = findViewById(R.id.recycler_view);
        this.deviceList.setHasFixedSize(true);
        // Vertical orientation, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        this.deviceList.setLayoutManager(layoutManager);

        RecyclerViewUtils.configure(this.deviceList);
        this.deviceList.setHasFixedSize(true);
        this.deviceList.setNestedScrollingEnabled(false);

        // A forced master form shows the optional message and the hardware sign-in view at once;
        // onResume still starts polling afterwards.
        if (getIntent().getBooleanExtra("force_master_form", false)) {
            String message = getIntent().getStringExtra("force_master_form_msg");
            if (message != null && !message.isEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
            showEmptyState();
        }

        findViewById(R.id.sync_refresh_button).setOnClickListener(new ViewClickListener(10, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // A login already running keeps its result from being overwritten by a new device fetch
        // when returning to the screen.
        if (!loginInProgress) {
            fetchDeviceUser();
        }
    }

    @Override
    public final void onPause() {
        resumed = false;
        // Drops any pending retry so polling stops while paused; onResume restarts it directly.
        handler.removeCallbacks(retryRunnable);
        super.onPause();
    }

    public final void fetchDeviceUser() {
        if (!resumed || isFinishing() || loginInProgress || requestInFlight) {
            return;
        }

        // While offline, nothing is requested: the empty view is built only if nothing is shown
        // yet, and the check runs again in five seconds.
        if (!DeviceType.isOnline(this)) {
            // The child-count check keeps each retry from tearing down and re-inflating an already
            // visible empty view.
            if (users.isEmpty() && emptyContainer.getChildCount() == 0) {
                showEmptyState();
            }
            scheduleRetry();
            return;
        }

        requestInFlight = true;
        DeviceListCallback callback = new DeviceListCallback() {
            @Override 
            public void onStarted() {
                // The spinner replaces the content only on the first load; later polls leave the
                // current list or empty view in place.
                if (users.isEmpty() && emptyContainer.getChildCount() == 0) {
                    deviceList.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    emptyContainer.setVisibility(View.GONE);
                }
            }

            @Override 
            public void onFinished(String status, ArrayList devices) {
                requestInFlight = false;
                // The flag is cleared before this early return so a later fetch is not blocked
                // forever.
                if (isFinishing() || loginInProgress) {
                    return;
                }

                // Any status other than "1" is treated as a failure and handled by the else
                // branch.
                if (status.equals("1")) {
                    if (devices.isEmpty()) {
                        if (users.isEmpty() && emptyContainer.getChildCount() == 0) {
                            showEmptyState();
                        }
                        scheduleRetry();
                        return;
                    }

                    // Replaces the shown accounts wholesale with the latest response.
                    users.clear();
                    users.addAll(devices);

                    UsersAdapter adapter = new UsersAdapter(SignInDeviceActivity.this, users,
                            new s1_2(16, SignInDeviceActivity.this));
                    deviceList.setAdapter(adapter);
                    
                    if (AppUtils.isTv(SignInDeviceActivity.this)) {
                        deviceList.requestFocus();
                    }
                    // With users now non-empty this shows the list and hides the spinner and empty
                    // view.
                    showEmptyState();

                    // Prefer the first complete active device, else the first complete one
                    PlayerInfo selectedDevice = null;
                    PlayerInfo fallbackDevice = null;
                    // Example: [A missing password, B status "0", C status "1"] skips A, keeps B
                    // as fallback and selects C; with only B, B is used.
                    for (PlayerInfo device : (ArrayList<PlayerInfo>) devices) {
                        if (device == null || device.username == null || device.username.trim().isEmpty()
                                || device.password == null || device.password.trim().isEmpty()
                                || device.serverUrl == null || device.serverUrl.trim().isEmpty()) {
                            continue;
                        }
                        if (!"0".equals(device.status)) {
                            selectedDevice = device;
                            break;
                        }
                        if (fallbackDevice == null) {
                            fallbackDevice = device;
                        }
                    }
                    if (selectedDevice == null) {
                        selectedDevice = fallbackDevice;
                    }

                    // No entry had a username, password and server URL, so polling continues
                    // instead of logging in.
                    if (selectedDevice == null) {
                        scheduleRetry();
                        return;
                    }
                    // Set before the login starts so retries and onResume stop fetching until the
                    // login fails.
                    loginInProgress = true;
                    loginWithUser(selectedDevice);
                } else {
                    if (users.isEmpty() && emptyContainer.getChildCount() == 0) {
                        showEmptyState();
                    }
                    scheduleRetry();
                }
            }
        };
        new PlayerListTask(callback, this.apiClient.request("get_device_user", "", "", "", this.deviceId)).execute();
    }

    public final void loginWithUser(final PlayerInfo player) {
        // Clears the login flag first, because scheduleRetry does nothing while it is set.
        if (!DeviceType.isOnline(this)) {
            loginInProgress = false;
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            scheduleRetry();
            return;
        }

        LoginCallback callback = new LoginCallback() {
            @Override 
            public void onLoginStarted() { 
                loadingDialog.show(); 
            }

            @Override
            public void onLoginResult(String status, String auth, String message, String expDate, int maxConn, String userTimezone, String createdAt, String isTrial, String timestamp, String version, String sessionId, String format, boolean iso, String ip, int extraFcub, String salt, String serverUrl, String serverPort, String httpsPort, String rtmpPort, int extraAt, String serverTime, String timeNow, int color) {
                loadingDialog.dismiss();
                if (isFinishing()) {
                    return;
                }

                if (status.equals("1")) {
                    try {
                        prefs.saveLogin(auth, message, expDate, maxConn, userTimezone, createdAt, isTrial, timestamp, version, sessionId, iso, ip, extraFcub, salt, serverUrl, serverPort, httpsPort, rtmpPort, extraAt, serverTime, timeNow);
                        prefs.setExpiry(color);
                        prefs.setServerHost(player.serverUrl);
                        // The boolean login field decides between the XUI and M3U output types.
                        prefs.setOutputMode(iso ? AppConstants.TYPE_XUI : AppConstants.TYPE_M3U);
                        
                        // Example: a format containing "m3u8" stores 2, any other non-empty format
                        // stores 1, and an empty one stores 0.
                        if (!format.isEmpty()) {
                            if (format.contains("m3u8")) {
                                prefs.setStreamType(2);
                            } else {
                                prefs.setStreamType(1);
                            }
                        } else {
                            prefs.setStreamType(0);
                        }
                        prefs.setUsername(player.username);
                        prefs.setLoginMode(AppConstants.LOGIN_DEVICE_ID);
                        SharedPreferences.Editor firstOpenEditor = prefs.editor;
                        firstOpenEditor.putBoolean("first_open", false);
                        firstOpenEditor.apply();
                        // The same shared editor is used for all three flags, so each apply writes
                        // the accumulated edits again.
                        SharedPreferences.Editor loggedInEditor = prefs.editor;
                        loggedInEditor.putBoolean("islogged", true);
                        loggedInEditor.apply();
                        SharedPreferences.Editor autoLoginEditor = prefs.editor;
                        autoLoginEditor.putBoolean("autologin", true);
                        autoLoginEditor.apply();
                        Toast.makeText(SignInDeviceActivity.this, "Login successfully.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.goHome(SignInDeviceActivity.this);
                } else {
                    // Reopens polling so the next cycle can try again.
                    loginInProgress = false;
                    // Show the error toast only once per account
                    String errorKey = player.username + "|" + player.serverUrl;
                    // Example: repeated failures for "u|s1" show one toast; a failure for "u|s2"
                    // resets errorShown and shows a new one.
                    if (!errorKey.equals(lastErrorKey)) {
                        lastErrorKey = errorKey;
                        errorShown = false;
                    }
                    if (!errorShown) {
                        errorShown = true;
                        Toast.makeText(SignInDeviceActivity.this, getString(R.string.connection_error_message), Toast.LENGTH_SHORT).show();
                    }
                    scheduleRetry();
                }
            }
        };

        new XtreamLoginTask(callback, player.serverUrl, ApiClient.createAccount(player.username, player.password)).execute();
    }

    /**
     * Replaces any pending retry, so at most one retry is queued at a time.
     */
    public final void scheduleRetry() {
        if (!resumed || isFinishing() || loginInProgress) {
            return;
        }
        handler.removeCallbacks(retryRunnable);
        handler.postDelayed(retryRunnable, 5000L);
    }

    /**
     * Despite its name, this shows the list when users has entries and builds the empty view only
     * when the list is empty.
     */
    public final void showEmptyState() {
        if (!users.isEmpty()) {
            deviceList.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clears the old child so repeated calls keep a single hardware view in the container.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View hardwareView = inflater.inflate(R.layout.no_device_hardware_layout, null);

            View signInButton = hardwareView.findViewById(R.id.hardware_signin_button);
            View warningIcon = hardwareView.findViewById(R.id.sync_warning_icon);
            View warningText = hardwareView.findViewById(R.id.sync_warning_text);

            // The warning views are passed to the button's listener.
            signInButton.setOnClickListener(new SignInClickListener(this, warningIcon, warningText, 0));
            emptyContainer.addView(hardwareView);
        }
    }

    @Override
    public final void onBackPressed() {
        DialogHelper.showRatePrompt(this);
    }

    /**
     * Finds the first JSON object carrying a response status; a plain string
     * is turned into a status object.
     */
    public static JSONObject findJsonObject(Object json) throws JSONException {
        // Searches a parsed value depth-first. In an object it first descends into a non-null
        // VANA_PLAYER value, then returns the object itself if it has a success or message key,
        // then checks each other value. If no child matches, it returns the object itself if it is
        // non-empty. In an array it returns the first matching element. A blank string, an empty
        // array or an unsupported type gives null.
        String message;
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.has("VANA_PLAYER") && !object.isNull("VANA_PLAYER")) {
                JSONObject nested = findJsonObject(object.opt("VANA_PLAYER"));
                if (nested != null) {
                    return nested;
                }
            }

            if (object.has("success") || object.has("success") || object.has("MSG") || object.has("MSG") || object.has("msg")) {
                return object;
            }

            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                JSONObject nested = findJsonObject(object.opt(keys.next()));
                if (nested != null) {
                    return nested;
                }
            }
            return object.length() > 0 ? object : null;
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                JSONObject nested = findJsonObject(array.opt(i));
                if (nested != null) {
                    return nested;
                }
            }
            return null;
        } else if (json instanceof String) {
            String text = ((String) json).trim();
            if (text.isEmpty()) {
                return null;
            }
            // Strings that look like JSON are parsed and searched again; malformed text throws
            // JSONException to the caller.
            if (text.startsWith("{") || text.startsWith("[")) {
                return findJsonObject(new JSONTokener(text).nextValue());
            }

            JSONObject object = new JSONObject();
            // Example: "OK" becomes {"success":"1"} with the fixed message, while "denied" becomes
            // {"success":"0","MSG":"denied"}.
            if ("1".equals(text) || "true".equalsIgnoreCase(text) || "ok".equalsIgnoreCase(text) || "success".equalsIgnoreCase(text)) {
                object.put("success", "1");
                message = "Dispositivo criado com sucesso.";
            } else {
                object.put("success", "0");
                message = text;
            }
            object.put("MSG", message);
            return object;
        } else {
            return null;
        }
    }
}
