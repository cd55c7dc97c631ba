/*
 * Reads an M3U playlist line by line into two JSON arrays, one of movies and one of live channels,
 * then saves both into AppStorage with their counts. The source is a content URI when
 * request.fromFile is set, otherwise an HTTP GET through OkHttp. request gets onStarted before the
 * work and onFinished with the result code after. The storage is opened for each run and closed in
 * finally.
 */
package app.loader;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.api.AppStorage;
import app.api.DatabaseHelper;
import app.tasks.LoadRequest;
import model.ContentItem;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an M3U playlist (from its URL, or from a picked file) into the catalog: video files are the
 * playlist's movies, every other entry a live channel, each under its group-title. saveUser adds the
 * playlist to the saved users. Reports "1" when the playlist held entries.
 */
public final class PlaylistLoadTask extends AsyncTask<String, String, String> {
    public final Activity activity;
    /**
     * Compared with Boolean.TRUE, so null counts as false and no user is saved.
     */
    public final Boolean saveUser;
    public final String name;
    public final LoadRequest request;

    public PlaylistLoadTask(Activity activity, Boolean saveUser, String name, LoadRequest request) {
        this.activity = activity;
        this.saveUser = saveUser;
        this.name = name;
        this.request = request;
    }

    @Override
    public final String doInBackground(String... params) {
        AppStorage storage = new AppStorage(activity);
        try {
            JSONArray live = new JSONArray();
            JSONArray movies = new JSONArray();
            if (request.fromFile) {
                // try-with-resources closes the stream or the HTTP response even when parse
                // throws.
                try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse(request.url))) {
                    parse(in, live, movies);
                }
            } else {
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(request.url).build()).execute()) {
                    parse(response.body().byteStream(), live, movies);
                }
            }
            // A playlist with no playable entry reports "0" and leaves the stored catalog
            // untouched.
            if (live.length() == 0 && movies.length() == 0) {
                return "0";
            }
            storage.saveLiveStreams(live.toString());
            storage.saveMovies(movies.toString());
            SharedPreferences.Editor editor = storage.editor;
            editor.putInt("live_size_all", live.length());
            editor.putInt("movie_size_all", movies.length());
            editor.apply();
            if (Boolean.TRUE.equals(saveUser)) {
                DatabaseHelper database = new DatabaseHelper(activity);
                // The saved user records the playlist's name and its source, the URL or the file
                // URI.
                database.addUser(new ContentItem("playlist", name, "", "", request.url));
                database.close();
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        } finally {
            storage.close();
        }
    }

    /** #EXTINF lines give the name (after the last comma), tvg-logo and group-title of the URL below. */
    public static void parse(InputStream in, JSONArray live, JSONArray movies) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        // info holds the last #EXTINF line until a URL line uses it. A URL with no pending #EXTINF
        // is skipped, and of two #EXTINF lines in a row only the second is kept.
        String info = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                info = line;
            } else if (!line.isEmpty() && !line.startsWith("#") && info != null) {
                JSONObject entry = new JSONObject();
                entry.put("category_id", attribute(info, "group-title"));
                // The title is the text after the last comma: #EXTINF:-1 group-title="News",World
                // News gives World News.
                entry.put("name", info.substring(info.lastIndexOf(',') + 1).trim());
                entry.put("stream_id", line);
                entry.put("stream_icon", attribute(info, "tvg-logo"));
                String path = line.toLowerCase();
                // For example .../movie/7.ts and .../film.mp4?token=x are movies, while
                // .../live/5.ts is a live channel.
                if (path.contains("/movie/") || path.matches(".*\\.(mp4|mkv|avi|mov)(\\?.*)?")) {
                    entry.put("rating", "");
                    movies.put(entry);
                } else {
                    entry.put("stream_type", "live");
                    live.put(entry);
                }
                // Clearing info ties each #EXTINF line to one URL only.
                info = null;
            }
        }
    }

    public static String attribute(String info, String key) {
        int start = info.indexOf(key + "=\"");
        if (start < 0) {
            return "";
        }
        // Skips the key, the equals sign and the opening quote. A missing attribute or a missing
        // closing quote gives an empty string.
        start += key.length() + 2;
        int end = info.indexOf('"', start);
        return end < 0 ? "" : info.substring(start, end);
    }

    @Override
    public final void onPostExecute(String result) {
        request.onFinished(result);
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        request.onStarted();
        super.onPreExecute();
    }
}
