// Stand-in for the outside servers the app talks to (none can be had here): the Xtream-style IPTV server a user
// signs in to (player_api.php, get.php, the stream paths), and through Panel the reseller panel and the movie
// database, on the JDK's own HTTP server, answering from a JSON data file it loads (see
// stubs/standin/sample-data.json). Start: see README.md, "Stand-in servers".
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer {

    public final JSONObject data;
    public final File dataDir;
    public HttpServer server;
    public final Panel panel = new Panel(this);

    public StandInServer(File dataFile) throws IOException, JSONException {
        this.data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        this.dataDir = dataFile.getAbsoluteFile().getParentFile();
    }

    /** Listens on 127.0.0.1 at the given port (0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer standIn = new StandInServer(new File(args.length > 0 ? args[0] : "stubs/standin/sample-data.json"));
        int port = standIn.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("stand-in servers on http://127.0.0.1:" + port + "/");
    }

    void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange);
        if (path.endsWith("/player_api.php")) {
            playerApi(exchange, params);
        } else if (path.endsWith("/get.php") || path.startsWith("/playlist/")) {
            String[] parts = path.split("/");
            JSONObject account = path.startsWith("/playlist/") && parts.length > 3
                    ? account(parts[2], parts[3]) : account(params.get("username"), params.get("password"));
            if (account == null) {
                send(exchange, 403, "text/plain", new byte[0]);
            } else {
                String ext = "ts".equals(params.get("output")) ? "ts" : "m3u8";
                send(exchange, 200, "audio/x-mpegurl", playlist(host(exchange), account, ext).getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.endsWith("/streaming/timeshift.php")) {
            media(exchange, account(params.get("username"), params.get("password")), "ts");
        } else if (!panel.handle(exchange, path, params)) {
            stream(exchange, path);
        }
    }

    /** /live|movie|series/USER/PASS/ID.EXT: a small media file of the data for that extension. */
    void stream(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        if (parts.length != 5 || !parts[4].contains(".")) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JSONObject account = account(parts[2], parts[3]);
        String ext = parts[4].substring(parts[4].lastIndexOf('.') + 1);
        if (account != null && "m3u8".equals(ext)) {
            String segment = "/" + parts[1] + "/" + parts[2] + "/" + parts[3] + "/" + parts[4].replace(".m3u8", ".ts");
            // The playlist holds one ten-second segment and ends with EXT-X-ENDLIST, so players
            // treat even a live path as a finished short video. Under HLS, a live server's
            // playlist has no end tag and keeps adding segments.
            String hls = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\n"
                    + segment + "\n#EXT-X-ENDLIST\n";
            send(exchange, 200, "application/vnd.apple.mpegurl", hls.getBytes(StandardCharsets.UTF_8));
        } else {
            media(exchange, account, ext);
        }
    }

    void media(HttpExchange exchange, JSONObject account, String ext) throws IOException {
        String file = data.optJSONObject("media") == null ? null : data.optJSONObject("media").optString(ext, null);
        // Access here depends only on the name and password matching a row. The exp_date and
        // status that login reads are not checked, so an expired account still gets its media
        // here, unlike a real IPTV server, which refuses an expired line.
        if (account == null || file == null) {
            send(exchange, account == null ? 403 : 404, "text/plain", new byte[0]);
            return;
        }
        String type = "ts".equals(ext) ? "video/mp2t" : "video/" + ext;
        send(exchange, 200, type, Files.readAllBytes(new File(dataDir, file).toPath()));
    }

    void playerApi(HttpExchange exchange, Map<String, String> params) throws IOException, JSONException {
        JSONObject account = account(params.get("username"), params.get("password"));
        String action = params.get("action");
        Object reply;
        if (account == null) {
            reply = new JSONObject().put("user_info", new JSONObject().put("auth", 0));
        } else if (action == null || action.isEmpty()) {
            reply = login(exchange, account);
        } else {
            reply = action(action, params);
        }
        send(exchange, 200, "application/json", String.valueOf(reply).getBytes(StandardCharsets.UTF_8));
    }

    JSONObject login(HttpExchange exchange, JSONObject account) throws JSONException {
        JSONObject user = new JSONObject();
        for (Iterator<String> keys = account.keys(); keys.hasNext(); ) {
            String key = keys.next();
            user.put(key, account.get(key));
        }
        boolean expired = account.optLong("exp_date", 0) > 0 && account.optLong("exp_date") * 1000 < System.currentTimeMillis();
        user.put("auth", 1).put("status", expired ? "Expired" : account.optString("status", "Active"));
        user.put("message", data.optString("message", ""));
        String[] host = host(exchange).split(":");
        long now = System.currentTimeMillis();
        JSONObject info = new JSONObject().put("url", host[0]).put("port", host.length > 1 ? host[1] : "80")
                .put("https_port", "").put("server_protocol", "http").put("rtmp_port", "")
                .put("timezone", "UTC").put("timestamp_now", now / 1000).put("time_now", format(now));
        return new JSONObject().put("user_info", user).put("server_info", info);
    }

    Object action(String action, Map<String, String> params) throws JSONException {
        switch (action) {
            case "get_live_categories":
                return list("live_categories", null, null);
            case "get_vod_categories":
                return list("vod_categories", null, null);
            case "get_series_categories":
                return list("series_categories", null, null);
            case "get_live_streams":
                return list("live_streams", "category_id", params.get("category_id"));
            case "get_vod_streams":
                return list("vod_streams", "category_id", params.get("category_id"));
            case "get_series":
                return list("series", "category_id", params.get("category_id"));
            case "get_vod_info": {
                String id = params.get("vod_id");
                JSONArray movie = list("vod_streams", "stream_id", id);
                JSONObject info = data.optJSONObject("vod_info") == null ? null : data.optJSONObject("vod_info").optJSONObject(String.valueOf(id));
                return movie.length() == 0 ? new JSONArray() : new JSONObject()
                        .put("info", info == null ? new JSONObject() : info).put("movie_data", movie.get(0));
            }
            case "get_series_info": {
                JSONObject all = data.optJSONObject("series_info");
                JSONObject info = all == null ? null : all.optJSONObject(String.valueOf(params.get("series_id")));
                return info == null ? new JSONArray() : info;
            }
            case "get_short_epg":
                return epg(params.get("stream_id"), parse(params.get("limit"), 4), true);
            case "get_simple_data_table":
                return epg(params.get("stream_id"), Integer.MAX_VALUE, false);
            default:
                return new JSONArray();
        }
    }

    /**
     * The programmes of a stream: the data gives a daily schedule ("HH:mm" start and end), laid out here over the
     * last two days, today and tomorrow (UTC); titles and descriptions in base64 as Xtream sends them.
     */
    JSONObject epg(String streamId, int limit, boolean upcoming) throws JSONException {
        JSONArray listings = new JSONArray();
        JSONObject all = data.optJSONObject("epg");
        JSONArray programmes = all == null ? null : all.optJSONArray(String.valueOf(streamId));
        JSONArray stream = list("live_streams", "stream_id", streamId);
        boolean archive = stream.length() > 0 && stream.getJSONObject(0).optInt("tv_archive", 0) == 1;
        long now = System.currentTimeMillis() / 1000;
        long today = now - now % 86400;
        Base64.Encoder base64 = Base64.getEncoder();
        for (int day = -2; day <= 1 && programmes != null; day++) {
            for (int i = 0; i < programmes.length() && listings.length() < limit; i++) {
                JSONObject programme = programmes.getJSONObject(i);
                long start = today + day * 86400L + minutes(programme.getString("start")) * 60L;
                long stop = today + day * 86400L + minutes(programme.getString("end")) * 60L;
                if (stop <= start) {
                    stop += 86400;
                }
                if (upcoming && stop <= now) {
                    continue;
                }
                listings.put(new JSONObject().put("id", String.valueOf(listings.length() + 1)).put("epg_id", String.valueOf(streamId))
                        .put("title", base64.encodeToString(programme.optString("title").getBytes(StandardCharsets.UTF_8)))
                        .put("description", base64.encodeToString(programme.optString("description").getBytes(StandardCharsets.UTF_8)))
                        .put("start", format(start * 1000)).put("end", format(stop * 1000))
                        .put("start_timestamp", String.valueOf(start)).put("stop_timestamp", String.valueOf(stop))
                        .put("now_playing", start <= now && now < stop ? 1 : 0)
                        .put("has_archive", archive && stop <= now ? 1 : 0));
            }
        }
        return new JSONObject().put("epg_listings", listings);
    }

    static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    String playlist(String host, JSONObject account, String ext) throws JSONException {
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        String user = account.optString("username") + "/" + account.optString("password") + "/";
        JSONArray live = list("live_streams", null, null);
        for (int i = 0; i < live.length(); i++) {
            JSONObject stream = live.getJSONObject(i);
            m3u.append("#EXTINF:-1 tvg-id=\"").append(stream.optString("epg_channel_id")).append("\" tvg-name=\"")
                    .append(stream.optString("name")).append("\" tvg-logo=\"").append(stream.optString("stream_icon"))
                    .append("\" group-title=\"").append(categoryName("live_categories", stream.optString("category_id")))
                    .append("\",").append(stream.optString("name")).append('\n')
                    .append("http://").append(host).append("/live/").append(user).append(stream.optString("stream_id"))
                    .append('.').append(ext).append('\n');
        }
        JSONArray movies = list("vod_streams", null, null);
        for (int i = 0; i < movies.length(); i++) {
            JSONObject movie = movies.getJSONObject(i);
            m3u.append("#EXTINF:-1 tvg-name=\"").append(movie.optString("name")).append("\" tvg-logo=\"")
                    .append(movie.optString("stream_icon")).append("\" group-title=\"")
                    .append(categoryName("vod_categories", movie.optString("category_id"))).append("\",")
                    .append(movie.optString("name")).append('\n').append("http://").append(host).append("/movie/")
                    .append(user).append(movie.optString("stream_id")).append('.')
                    .append(movie.optString("container_extension", "mp4")).append('\n');
        }
        return m3u.toString();
    }

    String categoryName(String table, String id) throws JSONException {
        JSONArray found = list(table, "category_id", id);
        return found.length() == 0 ? "" : found.getJSONObject(0).optString("category_name");
    }

    /** The rows of a table of the data, only those whose key equals the value when one is asked. */
    JSONArray list(String table, String key, String value) throws JSONException {
        JSONArray rows = data.optJSONArray(table);
        JSONArray out = new JSONArray();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (key == null || value == null || value.isEmpty() || value.equals(row.optString(key))) {
                out.put(row);
            }
        }
        return out;
    }

    JSONObject account(String username, String password) {
        JSONArray accounts = data.optJSONArray("accounts");
        for (int i = 0; accounts != null && i < accounts.length(); i++) {
            JSONObject account = accounts.optJSONObject(i);
            if (account != null && account.optString("username").equals(username) && account.optString("password").equals(password)) {
                return account;
            }
        }
        return null;
    }

    static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort();
    }

    static String format(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Query parameters, then the fields of a url-encoded or multipart form body. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || body.length == 0) {
            return params;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int name = part.indexOf("name=\"");
                int split = part.indexOf("\r\n\r\n");
                if (name >= 0 && split > name) {
                    String key = part.substring(name + 6, part.indexOf('"', name + 6));
                    String value = part.substring(split + 4);
                    params.put(key, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
                }
            }
        } else {
            decode(text, params);
        }
        return params;
    }

    static void decode(String query, Map<String, String> params) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
