/*
 * Logs in to a server's player_api endpoint on a background thread and copies the returned
 * user_info and server_info into public fields. It then runs network probes to pick a stream URL
 * layout and a playlist output type, and reports everything to the LoginCallback on the UI thread.
 * doInBackground normalizes the address and calls fetchLoginInfo, which tries a multipart POST,
 * then a GET with query credentials, then builds a synthetic response if a get.php playlist
 * answers. The probes run after the fields are copied because buildBaseUrl reads the server
 * fields. Every static probe uses 4.5 s timeouts, follows redirects, accepts any 2xx or 3xx code,
 * reads a bounded body, and turns any exception into false or null.
 */
package app.loader;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import okio.Buffer;
import app.callback.LoginCallback;
import app.platform.AppUtils;
import okhttp3.MultipartBody;

/**
 * Instance fields hold the result. If doInBackground throws part way, onPostExecute reports result
 * "0" alongside whatever defaults or partial values were already assigned.
 */
public final class XtreamLoginTask extends AsyncTask<String, Object, String> {

	/**
	 * Sent on every login attempt, and also the source of the username and password fields read
	 * for the GET fallback.
	 */
	public final MultipartBody request;
	public final LoginCallback listener;
	public final String baseUrl;

	public int auth = 0;
	public String username = "";
	public String password = "";
	public String message = "";
	public String status = "";
	public String expDate = "0";
	public String isTrial = "";
	public String activeCons = "";
	public String createdAt = "";
	public String maxConnections = "";
	public String allowedOutputFormats = "";
	/**
	 * 0 means no playlist endpoint answered, 1 means /playlist/.../m3u?output=hls worked, and 2
	 * means a get.php playlist worked.
	 */
	public int outputType = 0;
	/**
	 * Seeded from server_info, then replaced by probeLiveFormat. There, true means the stream URL
	 * without the /live/ segment played and the /live/ one did not.
	 */
	public boolean isXui = false;
	public int revision = 0;
	public String serverHost = "";
	public String serverPort = "";
	public String httpsPort = "";
	public String serverProtocol = "";
	public String rtmpPort = "";
	public int timestampNow = 0;
	public String timeNow = "";
	public String timezone = "";
	public String version = "1.0.0";

	public XtreamLoginTask(LoginCallback listener, String baseUrl, MultipartBody request) {
		this.listener = listener;
		this.baseUrl = baseUrl;
		this.request = request;
	}

	// Return the first usable stream_id among the first 30 entries.
	public static String firstStreamId(JSONArray arr) {
		if (arr == null) return null;
		// Caps the scan so a huge channel list costs at most 30 lookups.
		int limit = Math.min(arr.length(), 30);
		for (int i = 0; i < limit; i++) {
			JSONObject st = arr.optJSONObject(i);
			if (st == null || !st.has("stream_id")) continue;
			Object sid = st.opt("stream_id");
			if (sid == null) continue;
			String value = String.valueOf(sid).trim();
			// Skips blank IDs and JSON null rendered as text. A numeric ID such as 1234 is
			// returned as "1234".
			if (!value.isEmpty() && !"null".equalsIgnoreCase(value)) return value;
		}
		return null;
	}

	// Fetch the first live stream ID for auto-detect testing.
	public static String fetchFirstLiveStreamId(String apiUrl, String username, String password) {
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			String url = apiUrl + (apiUrl.contains("?") ? "&" : "?") +
				"username=" + urlEncode(username) +
				"&password=" + urlEncode(password) +
				"&action=get_live_streams";
			conn = (HttpURLConnection)new URL(url).openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(4500);
			conn.setReadTimeout(4500);
			conn.setInstanceFollowRedirects(true);
			conn.setRequestProperty("Accept", "application/json,*/*");
			conn.setRequestProperty("User-Agent", "VanaPlayer/AutoDetect");

			int code = conn.getResponseCode();
			if (code < 200 || code >= 400) return null;

			in = conn.getInputStream();
			// A list cut off at 2 MiB is incomplete JSON, so the parse below throws and the catch
			// yields null.
			String body = readLimitedText(in, 2 * 1024 * 1024);
			if (body.isEmpty()) return null;

			// Accepts either a bare array or an object wrapping the list under live_streams or
			// data; any other shape falls through to null.
			Object parsed = new JSONTokener(body).nextValue();
			if (parsed instanceof JSONArray) {
				return firstStreamId((JSONArray)parsed);
			}
			if (parsed instanceof JSONObject) {
				JSONObject root = (JSONObject)parsed;
				if (root.has("live_streams") && root.opt("live_streams") instanceof JSONArray) {
					return firstStreamId(root.optJSONArray("live_streams"));
				}
				if (root.has("data") && root.opt("data") instanceof JSONArray) {
					return firstStreamId(root.optJSONArray("data"));
				}
			}
		} catch (Exception ignored) {
		} finally {
			try { if (in != null) in.close(); } catch (Exception ignored2) {}
			if (conn != null) conn.disconnect();
		}
		return null;
	}

	// Parse the login response JSON containing user_info.
	public static JSONObject parseUserInfoJson(String raw) {
		if (raw == null) return null;
		String text = raw.trim();
		// Cheap early rejection of HTML error pages, arrays and empty replies before the JSON
		// parse.
		if (!text.startsWith("{")) return null;
		try {
			JSONObject root = new JSONObject(text);
			JSONObject info = root.optJSONObject("user_info");
			if (info == null) return null;
			// Returns the whole root rather than user_info, so the caller can also read
			// server_info.
			return root;
		} catch (Exception ignored) {
			return null;
		}
	}

	// Probe media bytes to see if the URL looks like a playable stream.
	public static boolean isStreamUrl(String url) {
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			conn = (HttpURLConnection)new URL(url).openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(4500);
			conn.setReadTimeout(4500);
			conn.setInstanceFollowRedirects(true);
			conn.setRequestProperty("Accept", "*/*");
			conn.setRequestProperty("User-Agent", "VanaPlayer/AutoDetect");

			int code = conn.getResponseCode();
			if (code < 200 || code >= 400) return false;

			String contentType = (conn.getContentType() == null) ? "" : conn.getContentType().toLowerCase(Locale.US);
			String location = "";
			// HttpURLConnection does not follow redirects that switch protocol, such as http to
			// https. In that case the 3xx response still carries Location, and its target path
			// counts as a signal.
			String locHeader = conn.getHeaderField("Location");
			if (locHeader != null) location = locHeader.toLowerCase(Locale.US);

			in = conn.getInputStream();
			// Only the first 4096 bytes are read, so an endless live stream does not keep the
			// probe open.
			String probe = readLimitedText(in, 4096).toLowerCase(Locale.US);

			boolean hasPlaylist = probe.contains("#extm3u") ||
				probe.contains("#extinf") ||
				probe.contains("/hls/") ||
				probe.contains(".ts");

			boolean mediaContentType = contentType.contains("mpegurl") ||
				contentType.contains("mp2t") ||
				contentType.contains("video/") ||
				contentType.contains("application/octet-stream");

			boolean redirect = location.contains("/play/") ||
				location.contains("/hls/") ||
				location.contains(".m3u8") ||
				location.contains(".ts");

			// Any single signal is enough. For example, an application/octet-stream content type
			// with a binary body still returns true.
			return hasPlaylist || redirect || mediaContentType;
		} catch (Exception ignored) {
			return false;
		} finally {
			try { if (in != null) in.close(); } catch (Exception ignored2) {}
			if (conn != null) conn.disconnect();
		}
	}

	// Check if the response looks like an M3U playlist.
	public static boolean isM3uPlaylist(String url) {
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			conn = (HttpURLConnection)new URL(url).openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(4500);
			conn.setReadTimeout(4500);
			conn.setInstanceFollowRedirects(true);
			conn.setRequestProperty("Accept", "*/*");
			conn.setRequestProperty("User-Agent", "VanaPlayer/AutoDetect");

			int code = conn.getResponseCode();
			if (code < 200 || code >= 400) return false;

			String contentType = (conn.getContentType() == null) ? "" : conn.getContentType().toLowerCase(Locale.US);

			in = conn.getInputStream();
			String probe = readLimitedText(in, 4096).toLowerCase(Locale.US);

			// Either the playlist header in the body or an mpegurl content type is enough.
			boolean m3uByBody = probe.contains("#extm3u") || probe.contains("#extinf");
			boolean m3uByType = contentType.contains("mpegurl") ||
				contentType.contains("audio/x-mpegurl") ||
				contentType.contains("application/x-mpegurl");

			return m3uByBody || m3uByType;
		} catch (Exception ignored) {
			return false;
		} finally {
			try { if (in != null) in.close(); } catch (Exception ignored2) {}
			if (conn != null) conn.disconnect();
		}
	}

	// Detect output type preference by probing playlist endpoints.
	public static int detectOutputType(String baseUrl, String username, String password) {
		try {
			String playlistHlsUrl = baseUrl + "/playlist/" + urlEncode(username) + "/" + urlEncode(password) + "/m3u?output=hls";
			if (isM3uPlaylist(playlistHlsUrl)) return 1;

			String getPhpHlsUrl = baseUrl + "/get.php?username=" + urlEncode(username) +
				"&password=" + urlEncode(password) +
				"&type=m3u_plus&output=hls";
			if (isM3uPlaylist(getPhpHlsUrl)) return 2;

			String getPhpTsUrl = baseUrl + "/get.php?username=" + urlEncode(username) +
				"&password=" + urlEncode(password) +
				"&type=m3u_plus&output=mpegts";
			// The MPEG-TS get.php variant also maps to 2, so 2 means get.php works, not which
			// format.
			if (isM3uPlaylist(getPhpTsUrl)) return 2;
		} catch (Exception ignored) {}
		return 0;
	}

	// Read a bounded text slice from a stream.
	public static String readLimitedText(InputStream in, int maxBytes) {
		if (in == null) return "";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int total = 0;
		int read;
		try {
			while ((read = in.read(buffer)) != -1) {
				// Clamps the last write to the remaining budget. With maxBytes 4096 and total
				// 4000, a 1024-byte read writes only 96 bytes and then stops.
				int toWrite = Math.min(read, Math.max(0, maxBytes - total));
				if (toWrite <= 0) break;
				out.write(buffer, 0, toWrite);
				total += toWrite;
				if (total >= maxBytes) break;
			}
		} catch (Exception ignored) {}
		// A multibyte character cut at the limit decodes to a replacement character rather than
		// throwing.
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	// Normalize any server/user input into the Xtream player_api URL.
	public static String normalizeApiUrl(String rawUrl) {
		// Null or blank input yields the bare relative suffix.
		if (rawUrl == null) return "/player_api.php";
		String trimmed = rawUrl.trim();
		if (trimmed.isEmpty()) return "/player_api.php";
		final String suffix = "/player_api.php";
		// Map pasted portal URLs (get.php, .m3u playlists, playlist links) onto
		// the server's player_api URL.
		try {
			Uri parsed = Uri.parse(trimmed);
			String scheme = parsed.getScheme();
			String host = parsed.getHost();
			String path = (parsed.getPath() == null) ? "" : parsed.getPath().toLowerCase();
			boolean portalUrl = (scheme != null && host != null) && (
				path.contains("/playlist/") ||
				path.contains("/get.php") ||
				path.endsWith(".m3u") ||
				path.endsWith(".m3u8") ||
				path.contains("player_api.php")
			);
			if (portalUrl) {
				StringBuilder origin = new StringBuilder();
				origin.append(scheme).append("://").append(host);
				// Uri.getPort returns -1 when no port is given, so the port is left out.
				if (parsed.getPort() > 0) origin.append(":").append(parsed.getPort());
				origin.append(suffix);
				return origin.toString();
			}
		} catch (Exception ignored) {}
		String normalized = trimTrailingSlashes(trimmed);
		// Case-insensitive check so an existing suffix is not appended twice.
		if (normalized.toLowerCase().endsWith(suffix)) return normalized;
		return normalized + suffix;
	}

	public static String trimTrailingSlashes(String s) {
		int end = s.length();
		// Stops at length 1, so "/" stays "/" while "a//" becomes "a".
		while (end > 1 && s.endsWith("/")) {
			s = s.substring(0, end - 1);
			end = s.length();
		}
		return s;
	}

	// URL encode helper for credentials.
	public static String urlEncode(String s) {
		String value = (s == null) ? "" : s;
		try {
			// Form encoding: a space becomes "+" and reserved characters become %XX escapes.
			return URLEncoder.encode(value, StandardCharsets.UTF_8.name());
		} catch (Exception ignored) {
			return (s == null) ? "" : s;
		}
	}

	// Server base URL built from server_info; uses the port matching the
	// protocol and falls back to the other one when it is empty.
	public final String buildBaseUrl() {
		String host = (serverHost == null) ? "" : serverHost.trim();
		if (host.isEmpty()) return "";
		// Blank protocol defaults to http, and the protocol is lowercased so the "https"
		// comparisons below match.
		String apiProtocol = (serverProtocol == null || serverProtocol.trim().isEmpty())
			? "http"
			: serverProtocol.trim().toLowerCase(Locale.US);
		String apiPort = "https".equals(apiProtocol) ? httpsPort : serverPort;
		if (apiPort == null || apiPort.trim().isEmpty()) {
			apiPort = "https".equals(apiProtocol) ? serverPort : httpsPort;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(apiProtocol).append("://").append(host);
		if (apiPort != null && !apiPort.trim().isEmpty()) {
			sb.append(":").append(apiPort.trim());
		}
		return trimTrailingSlashes(sb.toString());
	}

	// Read a form field's value from the multipart request body.
	public final String getMultipartField(String fieldName) {
		MultipartBody mpb = request;
		if (!(mpb instanceof MultipartBody)) return "";
		// Plain substring match on the Content-Disposition header. The first matching part wins,
		// and its whole body is returned as UTF-8.
		String needle = "name=\"" + fieldName + "\"";
		for (int i = 0; i < mpb.parts().size(); i++) {
			MultipartBody.Part part = mpb.parts().get(i);
			String disp = part.headers().get("Content-Disposition");
			if (disp == null || !disp.contains(needle)) continue;
			Buffer sink = new Buffer();
			try {
				part.body().writeTo(sink);
				return sink.readUtf8();
			} catch (Exception ignored) {
				return "";
			}
		}
		return "";
	}

	@Override
	public final String doInBackground(String... params) {
		// Stays "0" unless every step up to the end of the try completes.
		String result = "0";
		try {
			// fetchLoginInfo throws rather than returning null, so response is non-null past this
			// line.
			String apiUrl = normalizeApiUrl(baseUrl);
			JSONObject response = fetchLoginInfo(apiUrl);

			JSONObject userInfo = response.optJSONObject("user_info");
			JSONObject serverInfo = response.optJSONObject("server_info");
			if (userInfo == null || serverInfo == null) {
				throw new IllegalStateException("Missing user_info/server_info in login response.");
			}

			username = userInfo.optString("username", "");
			password = userInfo.optString("password", "");
			message = userInfo.optString("message", "");
			auth = userInfo.optInt("auth", 0);
			status = userInfo.optString("status", "");
			expDate = userInfo.optString("exp_date", "0");
			isTrial = userInfo.optString("is_trial", "");
			activeCons = userInfo.optString("active_cons", "");
			createdAt = userInfo.optString("created_at", "");
			maxConnections = userInfo.optString("max_connections", "");
			Object allowedObj = userInfo.opt("allowed_output_formats");
			// JSON null and a missing key both become an empty string.
			if (allowedObj == null || JSONObject.NULL.equals(allowedObj)) {
				allowedOutputFormats = "";
			} else if (allowedObj instanceof JSONArray) {
				// An array is kept as its JSON text, e.g. ["m3u8","ts"]. probeLiveFormat later
				// searches it by substring.
				allowedOutputFormats = ((JSONArray)allowedObj).toString();
			} else {
				allowedOutputFormats = String.valueOf(allowedObj);
			}

			// Missing keys keep the current field values as defaults.
			isXui = serverInfo.optBoolean("xui", isXui);
			version = serverInfo.optString("version", version);
			// Checked with isNull so a JSON null revision becomes 0.
			revision = serverInfo.isNull("revision") ? 0 : serverInfo.optInt("revision", 0);
			serverHost = serverInfo.optString("url", "");
			serverPort = serverInfo.optString("port", "");
			httpsPort = serverInfo.optString("https_port", "");
			serverProtocol = serverInfo.optString("server_protocol", "http");
			rtmpPort = serverInfo.optString("rtmp_port", "");
			timestampNow = serverInfo.optInt("timestamp_now", 0);
			timeNow = serverInfo.optString("time_now", "");
			timezone = serverInfo.optString("timezone", "");

			// Checked after all fields are assigned, so a failed login still reports the partial
			// values with "0".
			if (username.isEmpty() || password.isEmpty() || serverHost.isEmpty()) {
				throw new IllegalStateException("Incomplete login response payload.");
			}

			// Detect the live stream URL layout by probing a real stream.
			boolean detectedXui = probeLiveFormat(isXui, apiUrl, username, password, allowedOutputFormats);
			// Replaces the server's own xui flag only when probing clearly favors one layout;
			// otherwise the flag passes through unchanged.
			isXui = detectedXui;

			String tmpBase = buildBaseUrl();
			if (!tmpBase.isEmpty()) {
				// Overwrites any outputType set by fetchLoginInfo's fallback, and is skipped when
				// the server gave no host.
				outputType = detectOutputType(tmpBase, username, password);
			}

			// Success.
			result = "1";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	// Fetch the login response, retrying with GET credentials; if that fails but
	// the M3U playlist endpoint works, build a minimal login response instead.
	public final JSONObject fetchLoginInfo(String apiUrl) throws InterruptedException {
		IllegalStateException lastInvalidJson = null;
		// At most three rounds, each a POST followed by a GET fallback if needed, with a 300 ms
		// pause between rounds and none after the last.
		for (int attempt = 0; attempt < 3; attempt++) {
			String raw = AppUtils.request(apiUrl, request);
			JSONObject parsed = parseUserInfoJson(raw);
			if (parsed == null) {
				String user = getMultipartField("username");
				String pass = getMultipartField("password");
				String fallbackGet = apiUrl;
				// Credentials are added to the query only when both multipart fields are present;
				// otherwise the bare API URL is fetched.
				if (!user.isEmpty() && !pass.isEmpty()) {
					fallbackGet = apiUrl + (apiUrl.contains("?") ? "&" : "?") +
						"username=" + urlEncode(user) +
						"&password=" + urlEncode(pass);
				}
				raw = AppUtils.getRequest(fallbackGet);
				parsed = parseUserInfoJson(raw);
			}

			if (parsed != null) return parsed;

			lastInvalidJson = new IllegalStateException("Login response is not JSON.");
			if (attempt < 2) {
				try {
					Thread.sleep(300);
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					// Restores the interrupt flag before rethrowing. doInBackground catches this
					// and returns "0".
					throw ie;
				}
			}
		}

		String user = getMultipartField("username");
		String pass = getMultipartField("password");
		// Strips the player_api suffix to get the server root that get.php is relative to.
		String base = trimTrailingSlashes(apiUrl == null ? "" : apiUrl);
		if (base.toLowerCase(Locale.US).endsWith("/player_api.php")) {
			base = base.substring(0, base.length() - "/player_api.php".length());
		}

		if (!user.isEmpty() && !pass.isEmpty() && !base.isEmpty()) {
			String hlsUrl = base + "/get.php?username=" + urlEncode(user) +
				"&password=" + urlEncode(pass) +
				"&type=m3u_plus&output=hls";
			String tsUrl = base + "/get.php?username=" + urlEncode(user) +
				"&password=" + urlEncode(pass) +
				"&type=m3u_plus&output=mpegts";

			// The HLS probe short-circuits, so the MPEG-TS probe runs only when HLS fails.
			if (isM3uPlaylist(hlsUrl) || isM3uPlaylist(tsUrl)) {
				outputType = 2;

				try {
					Uri base_uri = Uri.parse(base);
					String scheme = (base_uri.getScheme() == null) ? "http" : base_uri.getScheme();
					String host = (base_uri.getHost() == null) ? "" : base_uri.getHost();

					if (!host.isEmpty()) {
						// Without an explicit port, 443 is used for https and 80 otherwise.
						String port = base_uri.getPort() > 0 ? String.valueOf(base_uri.getPort())
							: ("https".equalsIgnoreCase(scheme) ? "443" : "80");

						JSONObject fallbackUserInfo = new JSONObject();
						fallbackUserInfo.put("username", user);
						fallbackUserInfo.put("password", pass);
						fallbackUserInfo.put("message", "");
						fallbackUserInfo.put("auth", 1);
						fallbackUserInfo.put("status", "Active");
						fallbackUserInfo.put("exp_date", "0");
						fallbackUserInfo.put("is_trial", "0");
						fallbackUserInfo.put("active_cons", "0");
						fallbackUserInfo.put("created_at", "0");
						fallbackUserInfo.put("max_connections", "1");
						// Lists m3u8 so probeLiveFormat tries .m3u8 first.
						fallbackUserInfo.put("allowed_output_formats", new JSONArray().put("m3u8"));

						JSONObject fallbackServerInfo = new JSONObject();
						fallbackServerInfo.put("xui", false);
						fallbackServerInfo.put("version", "1.0.0");
						fallbackServerInfo.put("revision", 0);
						fallbackServerInfo.put("url", host);
						fallbackServerInfo.put("port", port);
						fallbackServerInfo.put("https_port", "443");
						fallbackServerInfo.put("server_protocol", scheme);
						fallbackServerInfo.put("rtmp_port", "");
						fallbackServerInfo.put("timestamp_now", 0);
						fallbackServerInfo.put("time_now", "");
						fallbackServerInfo.put("timezone", "");

						JSONObject fallback = new JSONObject();
						fallback.put("user_info", fallbackUserInfo);
						fallback.put("server_info", fallbackServerInfo);
						return fallback;
					}
				} catch (Exception ignored) {}
			}
		}

		if (lastInvalidJson != null) throw lastInvalidJson;
		throw new IllegalStateException("Login response is empty.");
	}

	// Probe a live stream with and without the /live/ prefix to decide the URL layout.
	public final boolean probeLiveFormat(boolean defaultXui, String apiUrl, String username, String password, String allowedOutputFormats) {
		try {
			String testStreamId = fetchFirstLiveStreamId(apiUrl, username, password);
			if (testStreamId == null || testStreamId.isEmpty()) return defaultXui;

			String tmpBase = buildBaseUrl();
			if (tmpBase.isEmpty()) return defaultXui;

			String preferred = (allowedOutputFormats == null) ? "" : allowedOutputFormats.toLowerCase(Locale.US);
			// Chooses .m3u8 unless the list mentions ts without m3u8. For example, ["ts"] gives
			// .ts, while "" or ["m3u8","ts"] gives .m3u8.
			String ext = (preferred.contains("m3u8") || !preferred.contains("ts"))
				? ".m3u8"
				: ".ts";

			// Layout without /live/: base/user/pass/id.ext, with the credentials path-encoded.
			boolean plainOk = isStreamUrl(tmpBase + "/" + Uri.encode(username) + "/" + Uri.encode(password) + "/" + testStreamId + ext);
			boolean xuiOk = isStreamUrl(tmpBase + "/live/" + Uri.encode(username) + "/" + Uri.encode(password) + "/" + testStreamId + ext);

			// The .ts retry happens only when .m3u8 was tried and both layouts failed.
			if (!plainOk && !xuiOk && ".m3u8".equals(ext)) {
				String altExt = ".ts";
				plainOk = isStreamUrl(tmpBase + "/" + Uri.encode(username) + "/" + Uri.encode(password) + "/" + testStreamId + altExt);
				xuiOk = isStreamUrl(tmpBase + "/live/" + Uri.encode(username) + "/" + Uri.encode(password) + "/" + testStreamId + altExt);
			}

			// A decision is made only when exactly one layout works; both or neither keeps
			// defaultXui.
			if (plainOk && !xuiOk) return true;
			if (xuiOk && !plainOk) return false;
		} catch (Exception ignored) {}
		return defaultXui;
	}

	@Override
	public final void onPreExecute() {
		// Runs on the UI thread before doInBackground starts.
		listener.onLoginStarted();
		super.onPreExecute();
	}

	@Override
	public final void onPostExecute(String result) {
		// Runs on the UI thread with every field, so values written in doInBackground, including
		// partial ones after a failure, reach the listener.
		listener.onLoginResult(
			result,
			username,
			password,
			message,
			auth,
			status,
			expDate,
			isTrial,
			activeCons,
			createdAt,
			maxConnections,
			allowedOutputFormats,
			isXui,
			version,
			revision,
			serverHost,
			serverPort,
			httpsPort,
			serverProtocol,
			rtmpPort,
			timestampNow,
			timeNow,
			timezone,
			outputType
		);
		super.onPostExecute(result);
	}
}
