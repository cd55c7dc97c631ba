/*
 * Refreshes the stored live, movie and series catalogs from the server on a background thread
 * while the launcher shows a progress bar, then hands control back to the launcher. doInBackground
 * decides whether a refresh is due by comparing the saved "update_date" with the hour limit in the
 * session preferences. It then calls updateCatalogs, which requests categories and then streams
 * for each kind in turn and writes them through AppStorage. Both onPostExecute and onCancelled
 * close the store, and on completion the launcher either continues with auto-login or opens the
 * login screen.
 */
package app.loader;

import app.dispatch.DispatchRunnable;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.api.AccountLogin;
import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.AppStorage;
import config.AppConstants;
import app.handlers.LauncherState;
import app.platform.AppUtils;
import garrilor.app.activity.LauncherActivity;

public final class CatalogUpdateTask extends AsyncTask<String, Integer, String> {
    /**
     * Launcher state whose activity supplies the progress bar, the auto-login setting and the
     * splash delay used in the UI callbacks.
     */
    public final LauncherState args;
    public final ApiClient api;
    /**
     * Session client that supplies the server URL, the credentials, the stored items per kind and
     * the preferences controlling auto-update and the refresh interval.
     */
    public final ApiClient2 session;
    /**
     * Catalog storage; its editor and prefs hold the stream counts, the cached category JSON and
     * the last update time.
     */
    public final AppStorage store;

    /**
     * All three helpers are built from the same activity that is passed in.
     */
    public CatalogUpdateTask(LauncherActivity launcherActivity, LauncherState launcherState) {
        this.args = launcherState;
        this.api = new ApiClient(launcherActivity);
        this.session = new ApiClient2(launcherActivity);
        this.store = new AppStorage(launcherActivity);
    }

    // Returns true if at least one catalog (live, movies, series) was refreshed.
    public final boolean updateCatalogs() {
        boolean liveUpdated;
        boolean moviesUpdated;
        boolean seriesUpdated;
        ApiClient2 session = this.session;
        String serverUrl = session.buildUrl();
        SharedPreferences sharedPreferences = session.prefs;
        String username = session.getUsername();
        String password = session.getPassword();
        ApiClient api = this.api;
        // Each kind follows the same two steps, categories first and then streams. An exception
        // from a category request is not caught in this method and reaches doInBackground. The
        // stream steps have their own try blocks, so a failure there does not stop the next kind.
        AccountLogin.ParseResult liveCategories = AccountLogin.login(serverUrl, api, "get_live_categories", username, password);
        boolean isValid = liveCategories.isValid();
        AppStorage appStorage = this.store;
        if (isValid) {
            String json = liveCategories.json;
            if (json != null) {
                // Replaces the category table with the new JSON and clears the matching cached
                // "json_live_cat" preference. The movie and series branches do the same with their
                // own keys.
                appStorage.catalog.replaceCategories("catalog_live_category", json);
                SharedPreferences.Editor editor = appStorage.editor;
                editor.putString("json_live_cat", null);
                editor.apply();
            }
            // Counts as updated whenever the response is valid, even if it carried no JSON to
            // store.
            liveUpdated = true;
        } else {
            liveUpdated = false;
        }
        try {
            String liveValue = session.getItems(AppConstants.TV_KEY);
            // Streams are fetched again when auto-update is on (the default is true) or nothing is
            // stored yet for this kind. With auto-update off and items already present, the stored
            // list is kept.
            if (sharedPreferences.getBoolean("auto_update_live", true) || liveValue.isEmpty()) {
                AccountLogin.ParseResult liveStreams = AccountLogin.login(serverUrl, api, "get_live_streams", username, password);
                if (liveStreams.isValid()) {
                    int count = liveStreams.count;
                    SharedPreferences.Editor editor = appStorage.editor;
                    editor.putInt("live_size_all", count);
                    editor.apply();
                    appStorage.saveLiveStreams(liveStreams.json);
                    // The global load flag is set only after the count and the stream JSON have
                    // been saved.
                    AppConstants.tvLoadFlag = "1";
                    liveUpdated = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AccountLogin.ParseResult movieCategories = AccountLogin.login(serverUrl, api, "get_vod_categories", username, password);
        if (movieCategories.isValid()) {
            String json = movieCategories.json;
            if (json != null) {
                appStorage.catalog.replaceCategories("catalog_movie_category", json);
                SharedPreferences.Editor editor = appStorage.editor;
                editor.putString("json_movie_cat", null);
                editor.apply();
            }
            moviesUpdated = true;
        } else {
            moviesUpdated = false;
        }
        try {
            String moviesValue = session.getItems(AppConstants.MOVIE_KEY);
            if (sharedPreferences.getBoolean("auto_update_movies", true) || moviesValue.isEmpty()) {
                AccountLogin.ParseResult movieStreams = AccountLogin.login(serverUrl, api, "get_vod_streams", username, password);
                if (movieStreams.isValid()) {
                    int count = movieStreams.count;
                    SharedPreferences.Editor editor = appStorage.editor;
                    editor.putInt("movie_size_all", count);
                    editor.apply();
                    appStorage.saveMovies(movieStreams.json);
                    AppConstants.movieLoadFlag = "1";
                    moviesUpdated = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AccountLogin.ParseResult seriesCategories = AccountLogin.login(serverUrl, api, "get_series_categories", username, password);
        if (seriesCategories.isValid()) {
            String json = seriesCategories.json;
            if (json != null) {
                appStorage.catalog.replaceCategories("catalog_series_category", json);
                SharedPreferences.Editor editor = appStorage.editor;
                editor.putString("json_series_cat", null);
                editor.apply();
            }
            seriesUpdated = true;
        } else {
            seriesUpdated = false;
        }
        try {
            String seriesValue = session.getItems(AppConstants.SERIES_KEY);
            if (sharedPreferences.getBoolean("auto_update_series", true) || seriesValue.isEmpty()) {
                AccountLogin.ParseResult series = AccountLogin.login(serverUrl, api, "get_series", username, password);
                if (series.isValid()) {
                    int count = series.count;
                    SharedPreferences.Editor editor = appStorage.editor;
                    editor.putInt("series_size_all", count);
                    editor.apply();
                    appStorage.saveSeries(series.json);
                    AppConstants.seriesLoadFlag = "1";
                    seriesUpdated = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True if any of the six requests succeeded. For example, if only the movie categories are
        // valid the result is still true, and doInBackground then records a new update time.
        return liveUpdated || moviesUpdated || seriesUpdated;
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            // The refresh interval is checked only when some category table already has rows and a
            // previous update time exists. Otherwise control falls through to the unconditional
            // update below, as on a first run or with an empty store.
            if (!this.store.catalog.getCategories("catalog_live_category").isEmpty() || !this.store.catalog.getCategories("catalog_movie_category").isEmpty() || !this.store.catalog.getCategories("catalog_series_category").isEmpty()) {
                String lastUpdate = this.store.prefs.getString("update_date", "");
                if (!lastUpdate.isEmpty()) {
                    Boolean expected = Boolean.TRUE;
                    String updateDate = this.store.prefs.getString("update_date", "");
                    int maxHours = this.session.prefs.getInt("add_data", 5);
                    boolean expired = false;
                    try {
                        if (!updateDate.isEmpty()) {
                            Date parsed = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(updateDate);
                            // Hours elapsed since the last update
                            int hours = (int) (((new Date().getTime() - parsed.getTime()) / 1000) / 3600);
                            // Integer division truncates. With the default limit of 5, an update 5
                            // h 59 min old gives hours = 5 and is not expired, while one 6 h old
                            // gives 6 and is.
                            if (hours > maxHours) {
                                expired = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (expected.equals(Boolean.valueOf(expired))) {
                        // The update time is rewritten only when something was refreshed, but "1"
                        // is returned either way.
                        if (updateCatalogs()) {
                            Calendar instance = Calendar.getInstance();
                            SharedPreferences.Editor editor = this.store.editor;
                            editor.putString("update_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(instance.getTime()));
                            editor.apply();
                        }
                        return "1";
                    }
                    // "2" means the data is recent enough and no request was made.
                    return "2";
                }
            }
            if (updateCatalogs()) {
                Calendar instance = Calendar.getInstance();
                SharedPreferences.Editor editor = this.store.editor;
                editor.putString("update_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(instance.getTime()));
                editor.apply();
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public final void onCancelled() {
        // Closes the storage even when the background work is cut short.
        this.store.close();
        super.onCancelled();
    }

    @Override
    public final void onPostExecute(String str) {
        this.store.close();
        LauncherActivity activity = this.args.activity;
        // The UI is touched only while the activity is still alive. The result string does not
        // affect which branch runs.
        if (!activity.isFinishing()) {
            // 8 is View.GONE, which hides the bar shown in onPreExecute.
            activity.progressBar.setVisibility(8);
            if (Boolean.TRUE.equals(activity.sharedPref.isAutoLogin())) {
                activity.resumePlayback();
                // After playback resumes, a DispatchRunnable carrying the launcher state is posted
                // on a Handler for the current thread, delayed by the activity's splashDelay.
                new Handler().postDelayed(new DispatchRunnable(11, this.args), activity.splashDelay);
            } else {
                AppUtils.openLogin(activity);
            }
        }
        super.onPostExecute(str);
    }

    @Override
    public final void onPreExecute() {
        this.args.activity.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
