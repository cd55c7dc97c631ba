/*
 * Base of the section reload tasks. A subclass passes the API actions, the category table and the
 * size preference key, and supplies save. onPreExecute reports the start. doInBackground fetches
 * the categories and then the list with the stored account and writes them. onPostExecute closes
 * the storage and hands the result code and message to the callback.
 */
package app.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.api.AccountLogin;
import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.AppStorage;
import callbacks.ProgressCallback;

/**
 * Downloads one catalog section again for a theme home (TvLoadTask, MovieLoadTask2,
 * SeriesLoadTask3): its categories and its list from the user's server, saved into AppStorage.
 * Reports "1" when saved, "3" with a message when the server sent no list, "0" on an error.
 */
public abstract class CatalogReloadTask extends AsyncTask<String, String, String> {
    public final ProgressCallback callback;
    public final ApiClient api;
    public final ApiClient2 session;
    public final AppStorage store;
    public final String categoryAction;
    public final String categoryTable;
    public final String listAction;
    public final String sizeKey;
    /**
     * Set only on the empty-list path, so with "1" or "0" the callback receives an empty string.
     */
    public String message = "";

    public CatalogReloadTask(Context context, ProgressCallback callback, String categoryAction, String categoryTable,
            String listAction, String sizeKey) {
        this.callback = callback;
        this.api = new ApiClient(context);
        this.session = new ApiClient2(context);
        this.store = new AppStorage(context);
        this.categoryAction = categoryAction;
        this.categoryTable = categoryTable;
        this.listAction = listAction;
        this.sizeKey = sizeKey;
    }

    /** Saves the section's list JSON into the catalog. */
    public abstract void save(String json);

    @Override
    public final String doInBackground(String... params) {
        try {
            String serverUrl = session.buildUrl();
            String username = session.getUsername();
            String password = session.getPassword();
            AccountLogin.ParseResult categories = AccountLogin.login(serverUrl, api, categoryAction, username, password);
            // Categories that fail to parse are skipped and the old table stays; the list is still
            // fetched.
            if (categories.isValid()) {
                store.catalog.replaceCategories(categoryTable, categories.json);
            }
            AccountLogin.ParseResult list = AccountLogin.login(serverUrl, api, listAction, username, password);
            if (!list.isValid()) {
                message = "The server sent no items.";
                return "3";
            }
            // The item count goes under sizeKey, for example movie_size_all for MovieLoadTask2,
            // before the list itself is saved.
            SharedPreferences.Editor editor = store.editor;
            editor.putInt(sizeKey, list.count);
            editor.apply();
            save(list.json);
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public final void onCancelled() {
        // Closing here as well releases the storage when the task is cancelled, because
        // onPostExecute does not run then.
        store.close();
        super.onCancelled();
    }

    @Override
    public final void onPostExecute(String result) {
        store.close();
        callback.onResult(result, message);
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }
}
