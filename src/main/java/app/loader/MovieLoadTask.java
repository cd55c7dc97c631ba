/*
 * Loads one batch of movies off the UI thread and passes it, with a "1" or "0" status, to a
 * CipherTaskHandler. Types 1 and 2 read the saved lists keyed fav_movie and recent_movie from the
 * DatabaseHelper. Type 3 picks the 50 highest stream ids from the whole catalog, and every other
 * type returns a page of up to 15 movies from one category. Both stores opened in the constructor
 * are closed in onPostExecute or onCancelled.
 */
package app.loader;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.api.AppStorage;
import app.api.CatalogDatabase;
import app.api.DatabaseHelper;
import app.dialog.CipherTaskHandler;
import model.Movie;
import app.platform.AppUtils;
import garrilor.app.activity.MovieActivity;

public final class MovieLoadTask extends AsyncTask<String, String, String> {
    public final String category_id;
    public final CipherTaskHandler listener;
    public final AppStorage storage;
    public final int type;
    public final DatabaseHelper movieStore;
    /**
     * One-based page number; only the category branch reads it.
     */
    public final int page;
    public final ArrayList<Movie> movies = new ArrayList<>();

    public MovieLoadTask(MovieActivity movieActivity, int page, String categoryId, int type, CipherTaskHandler cipherTaskHandler) {
        listener = cipherTaskHandler;
        this.type = type;
        category_id = categoryId;
        this.page = page;
        storage = new AppStorage(movieActivity);
        movieStore = new DatabaseHelper(movieActivity);
    }

    @Override
    public String doInBackground(String... params) {
        try {
            int i = type;
            if (i == 1) {
                movies.addAll(movieStore.getSavedMovies("fav_movie", storage.isOrderReversed()));
            } else if (i == 2) {
                movies.addAll(movieStore.getSavedMovies("recent_movie", storage.isOrderReversed()));
            } else if (i != 3) {
                int currentPage = page;
                ArrayList<Movie> streams = storage.catalog.getMovieStreams("category_id=?", new String[]{category_id});
                ArrayList inCategory = new ArrayList(streams);
                // The reversal happens before paging, so page 1 is taken from the end of the
                // stored order.
                if (Boolean.TRUE.equals(storage.preferences.getBoolean("movie_order", false))) {
                    Collections.reverse(inCategory);
                }
                if (!inCategory.isEmpty()) {
                    int PTP_PAGE_SIZE = 15;
                    // Example: page 3 of 37 movies gives start 30 and min 37, so seven movies;
                    // page 5 gives start 60, adds nothing and still reports "1".
                    int start = (currentPage - 1) * PTP_PAGE_SIZE;
                    int min = Math.min(start + PTP_PAGE_SIZE, inCategory.size());
                    while (start < min) {
                        movies.add((Movie) inCategory.get(start));
                        start++;
                    }
                }
            } else {
                CatalogDatabase catalogDatabase = storage.catalog;
                ArrayList named = new ArrayList();
                Iterator<Movie> it = catalogDatabase.getMovieStreams(null, null).iterator();
                while (it.hasNext()) {
                    Movie next = it.next();
                    // Movies whose name AppUtils.isNullOrEmpty flags are left out before sorting.
                    if (!AppUtils.isNullOrEmpty(next.name)) {
                        named.add(next);
                    }
                }
                ArrayList sorted = new ArrayList(named);
                if (!sorted.isEmpty()) {
                    // newest first: descending by stream id
                    Collections.sort(sorted, new MovieIdComparator(this));
                    Collections.reverse(sorted);
                    // The cap comes after sorting, so these are the 50 highest ids.
                    int min2 = Math.min(50, sorted.size());
                    for (int i4 = 0; i4 < min2; i4++) {
                        movies.add((Movie) sorted.get(i4));
                    }
                    // This reversal only flips the order of the 50 already chosen; it does not
                    // change which ones were picked.
                    if (Boolean.TRUE.equals(storage.preferences.getBoolean("movie_order", false))) {
                        Collections.reverse(movies);
                    }
                }
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public void onCancelled() {
        movieStore.close();
        storage.close();
        super.onCancelled();
    }

    @Override
    public void onPostExecute(String result) {
        movieStore.close();
        storage.close();
        // When the status is "0" the handler may get a partly filled list.
        listener.handleResult(result, movies);
        super.onPostExecute(result);
    }

    @Override
    public void onPreExecute() {
        listener.onLoadStarted();
        super.onPreExecute();
    }
}
