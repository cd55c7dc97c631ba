package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.dialog.CipherTaskHandler;
import config.AppConstants;

/**
 * The app's preferences store (file streambox_sph): the signed-in account, the login mode and the
 * user's settings. Username and password are kept encrypted with the credential key.
 */
public class ApiClient2 {

    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public ApiClient2(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /** The server address signed in to, ending with "/", or "" before any login. */
    public String getServerUrl() {
        String url = prefs.getString("server_url", "");
        return url.isEmpty() || url.endsWith("/") ? url : url + "/";
    }

    public void setServerHost(String url) {
        editor.putString("server_url", url).apply();
    }

    /** The server's player API, where action requests are posted. */
    public String buildUrl() {
        return getServerUrl() + "player_api.php";
    }

    /** A live stream's address; extension is ".ts" or ".m3u8". */
    public String buildStreamUrl(String streamId, String extension) {
        return getServerUrl() + "live/" + Uri.encode(getUsername()) + "/" + Uri.encode(getPassword()) + "/" + streamId + extension;
    }

    public String getUsername() {
        return readSecret("username");
    }

    public String getPassword() {
        return readSecret("password");
    }

    public void setUsername(String username) {
        editor.putString("username", new CipherTaskHandler(context).encrypt(username)).apply();
    }

    /** True when credentials of an earlier login are stored. */
    public boolean hasCredentialKey() {
        return prefs.contains("password");
    }

    /** Reads an encrypted entry; missing or unreadable gives "". */
    private String readSecret(String key) {
        String stored = prefs.getString(key, "");
        if (stored.isEmpty()) {
            return "";
        }
        String plain = new CipherTaskHandler(context).decrypt(stored);
        return "null".equals(plain) ? "" : plain;
    }

    /**
     * Stores the account and server info of a successful Xtream login, in the order the login task
     * reports them.
     */
    public void saveLogin(String username, String password, String message, int auth, String status, String expDate,
            String isTrial, String activeCons, String createdAt, String maxConnections, boolean isXui, String version,
            int revision, String serverHost, String serverPort, String httpsPort, String serverProtocol, String rtmpPort,
            int timestampNow, String timeNow, String timezone) {
        CipherTaskHandler cipher = new CipherTaskHandler(context);
        editor.putString("username", cipher.encrypt(username));
        editor.putString("password", cipher.encrypt(password));
        editor.putString("message", message);
        editor.putInt("auth", auth);
        editor.putString("status", status);
        editor.putString("exp_date", expDate);
        editor.putString("is_trial", isTrial);
        editor.putString("active_cons", activeCons);
        editor.putString("created_at", createdAt);
        editor.putString("max_connections", maxConnections);
        editor.putBoolean("is_xui", isXui);
        editor.putString("version", version);
        editor.putInt("revision", revision);
        editor.putString("url", serverHost);
        editor.putString("port", serverPort);
        editor.putString("https_port", httpsPort);
        editor.putString("server_protocol", serverProtocol);
        editor.putString("rtmp_port", rtmpPort);
        editor.putInt("timestamp_now", timestampNow);
        editor.putString("time_now", timeNow);
        editor.putString("timezone", timezone);
        editor.apply();
    }

    /** The playlist endpoint the login found: 1 /playlist/, 2 get.php, 0 none. */
    public void setExpiry(int outputType) {
        editor.putInt("output_type", outputType).apply();
    }

    /** Live stream container: 1 ts, 2 m3u8, 0 unknown (read back as "live_format"). */
    public void setStreamType(int format) {
        editor.putInt("live_format", format).apply();
    }

    /** The server type of the login (XUI or M3U). */
    public void setOutputMode(String type) {
        editor.putString("output_mode", type).apply();
    }

    public String getStoredValue() {
        return prefs.getString("output_mode", "");
    }

    public String getMode() {
        return prefs.getString("login_type", "");
    }

    public void setLoginMode(String mode) {
        editor.putString("login_type", mode).apply();
    }

    public void setLoginSourceUrl(String url) {
        editor.putString("login_source_url", url).apply();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("islogged", false);
    }

    public Boolean isAutoLogin() {
        return prefs.getBoolean("autologin", false);
    }

    /** Forgets the signed-in account; settings and the login mode stay. */
    public void clearSession() {
        editor.remove("username").remove("password").remove("server_url").remove("login_source_url");
        editor.putBoolean("islogged", false).putBoolean("autologin", false).apply();
    }

    public String getActiveConnections() {
        return prefs.getString("active_cons", "");
    }

    /** The HTTP user agent for streams; "" means the player's default. */
    public String getUserAgent() {
        return prefs.getString("agent_name", "");
    }

    /** When a section (key) was last loaded, as milliseconds text; "" when never or after a failure. */
    public String getItems(String key) {
        return prefs.getString(key, "");
    }

    public void markActive(String key) {
        editor.putString(key, String.valueOf(System.currentTimeMillis())).apply();
    }

    public void markInactive(String key) {
        editor.remove(key).apply();
    }

    /** The splash sound. */
    public Boolean isPlayerEnabled() {
        return prefs.getBoolean("splash_audio", true);
    }

    public boolean isDownloadEnabled() {
        return prefs.getBoolean("is_download", true);
    }

    /** Loading shows as a frame inside the screen instead of a dialog. */
    public Boolean isFrameLoading() {
        return prefs.getBoolean("is_frame_loading", false);
    }

    public Boolean isRadioEnabled() {
        return prefs.getBoolean(getMode().equals(AppConstants.LOGIN_XUI) ? "is_xui_radio" : "is_stream_radio", false);
    }

    public Boolean getAdsVisible() {
        return prefs.getBoolean("ads_visible", true);
    }

    public Boolean isLiveCardEnabled() {
        return prefs.getBoolean("ui_favorite", true);
    }

    public Boolean isRecentEnabled() {
        return prefs.getBoolean("ui_recent", true);
    }

    public Boolean getShowIcon() {
        return prefs.getBoolean("epg_show_icon", true);
    }

    public boolean is24Hour() {
        return prefs.getBoolean("is_24_hour", false);
    }
}
