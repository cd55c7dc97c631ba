// Stand-in for the reseller panel the app reaches under its panel_url setting (api.php: device sign-in, registration
// under a master with the master's trial, app settings, posters, reports; terms.php, the speed-test file, the update
// APK, the promo image) and for the movie database (a movie's credits, profile images). Part of StandInServer: it
// answers from the same data file. Only the data approves a device; registered devices wait in memory as pending.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Panel {

    final StandInServer server;
    /** Devices registered through create_device: pending, unless the data lists them otherwise. */
    public final JSONArray created = new JSONArray();
    /** Reports received through post_report. */
    public final JSONArray reports = new JSONArray();

    Panel(StandInServer server) {
        this.server = server;
    }

    /** Answers a panel, movie-database or file path; false when the path is none of these. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> params) throws Exception {
        String base = "http://" + StandInServer.host(exchange) + "/";
        String[] parts = path.split("/");
        Object reply;
        if (path.equals("/api.php")) {
            reply = api(base, params);
        } else if (path.equals("/trial.php")) {
            JSONObject master = row("masters", "id", params.get("master"));
            JSONObject account = master == null ? null : row("accounts", "username", master.optString("trial_account"));
            if (account == null || !"teste".equals(params.get("q"))) {
                StandInServer.send(exchange, 404, "text/plain", new byte[0]);
                return true;
            }
            reply = new JSONObject().put("username", account.optString("username")).put("password", account.optString("password"))
                    .put("dns", base).put("payUrl", master.optString("pay_url"));
        } else if (path.equals("/terms.php")) {
            JSONObject terms = server.data.optJSONObject("terms");
            JSONArray paragraphs = terms == null ? new JSONArray() : terms.optJSONArray("paragraphs");
            StringBuilder html = new StringBuilder("<html><body><h1>").append(escape(terms == null ? "" : terms.optString("title"))).append("</h1>");
            for (int i = 0; paragraphs != null && i < paragraphs.length(); i++) {
                html.append("<p>").append(escape(paragraphs.optString(i))).append("</p>");
            }
            StandInServer.send(exchange, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } else if (path.equals("/uploads/1Mo.dat")) {
            // The upload's body has been read (and dropped) with the parameters.
            boolean upload = "POST".equals(exchange.getRequestMethod());
            StandInServer.send(exchange, 200, "application/octet-stream", new byte[upload ? 0 : 1_000_000]);
            return true;
        } else if (parts.length == 5 && path.startsWith("/3/movie/") && parts[4].equals("credits")) {
            JSONObject movies = server.data.optJSONObject("movie_db");
            JSONObject movie = movies == null ? null : movies.optJSONObject(parts[3]);
            if (movie == null) {
                StandInServer.send(exchange, 404, "application/json", new JSONObject().put("status_code", 34)
                        .put("status_message", "The resource you requested could not be found.").toString().getBytes(StandardCharsets.UTF_8));
                return true;
            }
            reply = new JSONObject().put("id", StandInServer.parse(parts[3], 0))
                    .put("cast", movie.has("cast") ? movie.get("cast") : new JSONArray())
                    .put("crew", movie.has("crew") ? movie.get("crew") : new JSONArray());
        } else {
            // A file of the data, at the top (update.apk, promo.png) or as a movie-database image (/t/p/SIZE/NAME).
            JSONObject files = server.data.optJSONObject("files");
            String name = parts.length == 2 ? parts[1] : parts.length == 5 && path.startsWith("/t/p/") ? parts[4] : "";
            String file = files == null || name.isEmpty() ? null : files.optString(name, null);
            if (file == null) {
                return false;
            }
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            StandInServer.send(exchange, 200, type, Files.readAllBytes(new File(server.dataDir, file).toPath()));
            return true;
        }
        StandInServer.send(exchange, 200, "application/json", String.valueOf(reply).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /**
     * api.php: a request of ApiClient.request or DeviceRegistrationTask (JSON, Base64, in the field "data"), or a form
     * with the account's username and password: post_report (the subject is the name of the one other field, the
     * text its value) or, with no action, the posters.
     */
    JSONObject api(String base, Map<String, String> params) throws JSONException {
        String data = params.get("data");
        if (data == null) {
            JSONObject account = server.account(params.get("username"), params.get("password"));
            if (account == null) {
                return wrap(message("0", "Unknown account."));
            }
            return "post_report".equals(params.get("action")) ? report(account, params) : posters(base);
        }
        JSONObject request = new JSONObject(new String(Base64.getDecoder().decode(data.trim()), StandardCharsets.UTF_8));
        switch (request.optString("helper_name")) {
            case "get_device_user":
                return deviceUser(base, request.optString("device_id"));
            case "create_device":
                return createDevice(base, request);
            case "get_admin_info":
                return adminInfo(base, request.optString("admin_id"));
            case "get_app_info": {
                JSONObject info = new JSONObject(server.data.has("app_info") ? server.data.getJSONObject("app_info").toString() : "{}");
                JSONObject files = server.data.optJSONObject("files");
                if (files != null && files.has("update.apk")) {
                    info.put("update_url", base + "update.apk");
                }
                return wrap(info);
            }
            default:
                return wrap(message("0", "Unknown request."));
        }
    }

    /** The accounts of a device: approved ones (status "1") and pending ones ("0"); removed ones are left out. */
    JSONObject deviceUser(String base, String deviceId) throws JSONException {
        JSONArray devices = new JSONArray();
        JSONArray listed = server.data.optJSONArray("devices");
        for (int i = 0; listed != null && i < listed.length(); i++) {
            devices.put(listed.get(i));
        }
        for (int i = 0; i < created.length(); i++) {
            devices.put(created.get(i));
        }
        JSONArray entries = new JSONArray();
        boolean removed = false;
        for (int i = 0; i < devices.length(); i++) {
            JSONObject device = devices.getJSONObject(i);
            if (deviceId.isEmpty() || !deviceId.equals(device.optString("device_id"))) {
                continue;
            }
            if ("removed".equals(device.optString("status"))) {
                removed = true;
                continue;
            }
            JSONObject master = row("masters", "id", device.optString("master_id"));
            JSONObject account = row("accounts", "username", device.optString("account"));
            entries.put(new JSONObject().put("id", String.valueOf(i + 1)).put("user_type", "xtream")
                    .put("user_name", account == null ? "" : account.optString("username"))
                    .put("user_password", account == null ? "" : account.optString("password"))
                    .put("dns_base", account == null ? "" : base).put("device_id", deviceId)
                    .put("status", "approved".equals(device.optString("status")) ? "1" : "0")
                    .put("client_name", device.optString("client_name")).put("created_by", device.optString("master_id"))
                    .put("master_name", master == null ? "" : master.optString("name"))
                    .put("master_whatsapp", master == null ? "" : master.optString("whatsapp")));
        }
        if (entries.length() == 0) {
            entries.put(message("0", removed ? "This device was removed." : "Unknown device."));
        }
        return new JSONObject().put("VANA_PLAYER", entries);
    }

    /** Registers a device under a master, pending; with the master's trial account when the request brings it. */
    JSONObject createDevice(String base, JSONObject request) throws JSONException {
        String deviceId = request.optString("device_id");
        JSONObject master = row("masters", "id", request.optString("user_id"));
        if (master == null) {
            return wrap(message("0", "Unknown master ID."));
        }
        if (deviceId.isEmpty() || !deviceUser(base, deviceId).getJSONArray("VANA_PLAYER").getJSONObject(0).has("success")) {
            return wrap(message("0", deviceId.isEmpty() ? "No device ID." : "This device is already registered."));
        }
        JSONObject trial = row("accounts", "username", master.optString("trial_account"));
        boolean withTrial = trial != null && trial.optString("username").equals(request.optString("user_name"))
                && trial.optString("password").equals(request.optString("user_password"));
        created.put(new JSONObject().put("device_id", deviceId).put("master_id", master.optString("id")).put("status", "pending")
                .put("client_name", request.optString("client_name")).put("account", withTrial ? trial.optString("username") : ""));
        JSONObject reply = message("1", "Device registered, waiting for approval.");
        if (withTrial) {
            reply.put("user_name", trial.optString("username")).put("user_password", trial.optString("password")).put("dns_base", base);
        }
        return wrap(reply);
    }

    /** A master: whether it gives a trial, and where the app asks for it. */
    JSONObject adminInfo(String base, String adminId) throws JSONException {
        JSONObject master = row("masters", "id", adminId);
        if (master == null) {
            return new JSONObject().put("VANA_PLAYER", new JSONArray());
        }
        boolean trial = row("accounts", "username", master.optString("trial_account")) != null;
        return wrap(new JSONObject().put("admin_id", adminId).put("admin_name", master.optString("name"))
                .put("test_auto_enabled", trial ? "true" : "false").put("test_auto_url", trial ? base + "trial.php?master=" + adminId : ""));
    }

    JSONObject report(JSONObject account, Map<String, String> params) throws JSONException {
        for (Map.Entry<String, String> field : params.entrySet()) {
            String key = field.getKey();
            if (!key.equals("username") && !key.equals("password") && !key.equals("action") && !field.getValue().trim().isEmpty()) {
                reports.put(new JSONObject().put("username", account.optString("username")).put("subject", key).put("text", field.getValue()));
                return wrap(message("1", "Report received."));
            }
        }
        return wrap(message("0", "The report is empty."));
    }

    JSONObject posters(String base) throws JSONException {
        JSONArray names = server.data.optJSONArray("posters");
        JSONArray entries = new JSONArray();
        for (int i = 0; names != null && i < names.length(); i++) {
            entries.put(new JSONObject().put("poster_image", base + names.getString(i)));
        }
        return new JSONObject().put("VANA_PLAYER", entries.length() > 0 ? entries : new JSONArray().put(message("0", "No posters.")));
    }

    /** The row of a table of the data whose key equals the value; null when there is none or no value. */
    JSONObject row(String table, String key, String value) throws JSONException {
        JSONArray rows = server.list(table, key, value);
        return value == null || value.isEmpty() || rows.length() == 0 ? null : rows.getJSONObject(0);
    }

    static JSONObject message(String success, String text) throws JSONException {
        return new JSONObject().put("success", success).put("MSG", text);
    }

    static JSONObject wrap(JSONObject entry) throws JSONException {
        return new JSONObject().put("VANA_PLAYER", new JSONArray().put(entry));
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }
}
