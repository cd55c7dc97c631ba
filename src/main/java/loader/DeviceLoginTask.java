/*
 * Asks the panel for get_app_info on a worker thread, sending this device's android_id, and keeps
 * the first VANA_PLAYER object. On the UI thread, onPostExecute hides the progress bar and sends
 * the launcher through checkDeviceUser or resetDefaults. Only after that does apply copy the reply
 * into preferences, AppConstants, the DNS tables, the blacklist and the notification list. A
 * failed fetch leaves settings null, so apply is skipped and the launcher keeps its earlier
 * values.
 */
package loader;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import app.api.DatabaseHelper;
import app.dialog.CipherTaskHandler;
import app.model.InfoItem;
import app.platform.AppUtils;
import config.AppConstants;
import model.AccountItem;
import garrilor.app.activity.LauncherActivity;

/**
 * The TV start: fetches this device's app settings from the panel (get_app_info), then continues
 * the launch as on other devices. The reply's first VANA_PLAYER entry is kept in the preferences;
 * its update_* fields and notifications also fill AppConstants, its server lists the sign-in's tables.
 */
public final class DeviceLoginTask extends AsyncTask<String, String, String> {
    public final LauncherActivity activity;
    public final CipherTaskHandler handler;
    /**
     * Null until doInBackground succeeds; on any failure it stays null.
     */
    public JSONObject settings;

    public DeviceLoginTask(LauncherActivity activity, CipherTaskHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            // ANDROID_ID identifies the device to the panel. On Android 8 and later it differs per
            // app signing key and per user.
            String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
            settings = new JSONObject(AppUtils.request(AppConstants.apiUrl, activity.apiClient.request("get_app_info", "", "", "", androidId)))
                    .getJSONArray("VANA_PLAYER").getJSONObject(0);
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public final void onPostExecute(String result) {
        // The launcher comes from handler.target, not from the activity field that onPreExecute
        // uses.
        LauncherActivity launcher = (LauncherActivity) handler.target;
        launcher.progressBar.setVisibility(View.GONE);
        if (launcher.isFinishing()) {
            return;
        }
        // Both routes below leave routing to the device list, which answers later; the panel's
        // values are stored after resetDefaults so they win over its defaults.
        if (Boolean.TRUE.equals(launcher.sharedPref.prefs.getBoolean("is_about", false))) {
            launcher.checkDeviceUser();
        } else {
            launcher.resetDefaults();
        }
        if (settings != null) {
            apply(launcher, settings);
        }
        super.onPostExecute(result);
    }

    /**
     * Copies every top-level Boolean, Integer or String value into preferences under its own key.
     * Longs, doubles, arrays, objects and JSON null are skipped. For example, update_version sent
     * as 12 is stored as an int, but sent as 3000000000 it parses as a Long and is not stored,
     * though optLong below still reads it.
     */
    public static void apply(LauncherActivity launcher, JSONObject settings) {
        SharedPreferences.Editor editor = launcher.sharedPref.editor;
        Iterator<String> keys = settings.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = settings.opt(key);
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            }
        }
        editor.apply();
        // A missing update_message leaves UPDATE_MESSAGE null, while a missing update_url gives an
        // empty string, so readers must handle both forms.
        AppConstants.UPDATE_MESSAGE = settings.optString("update_message", null);
        AppConstants.UPDATE_URL = settings.optString("update_url", "");
        AppConstants.upgradeLevel = settings.optInt("update_level", 0);
        try {
            // versionCode is the installed int code. With update_version 42 and installed 41 an
            // upgrade is flagged; a missing field gives 0, which is never greater. If
            // getPackageInfo throws, upgradeAvailable keeps its previous value.
            long installed = launcher.getPackageManager().getPackageInfo(launcher.getPackageName(), 0).versionCode;
            AppConstants.upgradeAvailable = settings.optLong("update_version", 0) > installed;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The panel's server lists for the sign-in screen (dns_xui, dns_stream) and the addresses it
        // blocks (dns_blacklist), each a list of {name, url}.
        DatabaseHelper database = new DatabaseHelper(launcher);
        for (String table : new String[]{"tbl_dns_xui", "tbl_dns_stream"}) {
            // substring(4) strips "tbl_", so tbl_dns_xui reads the reply's dns_xui array and
            // tbl_dns_stream reads dns_stream. A missing array leaves the table as it was; an
            // empty one passes an empty list to saveDns.
            ArrayList<AccountItem> list = dnsList(settings.optJSONArray(table.substring(4)));
            if (list != null) {
                database.saveDns(table, list);
            }
        }
        database.close();
        ArrayList<AccountItem> blacklist = dnsList(settings.optJSONArray("dns_blacklist"));
        if (blacklist != null) {
            // The blacklist, like the notifications below, is replaced only when its array is
            // present; a missing key keeps the previous contents.
            AppConstants.blacklist.clear();
            AppConstants.blacklist.addAll(blacklist);
        }
        JSONArray notifications = settings.optJSONArray("notifications");
        if (notifications != null) {
            AppConstants.notifications.clear();
            for (int i = 0; i < notifications.length(); i++) {
                JSONObject item = notifications.optJSONObject(i);
                if (item != null) {
                    AppConstants.notifications.add(new InfoItem(item.optString("title"), item.optString("detail"),
                            item.optString("detail_two"), item.optString("description")));
                }
            }
        }
    }

    /**
     * Returns null for a missing array so callers can tell absent from empty. Non-object entries
     * are skipped, and a missing name or url becomes an empty string through optString.
     */
    static ArrayList<AccountItem> dnsList(JSONArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<AccountItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(new AccountItem(item.optString("name"), item.optString("url")));
            }
        }
        return list;
    }

    @Override
    public final void onPreExecute() {
        // The bar is shown through the activity field, while onPostExecute hides it through
        // handler.target.
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
