/*
 * Finds up to 20 movies whose name contains the query, ignoring case, and reports them to a
 * CipherTaskHandler. A TRUE flag takes every movie in storage as a candidate, and FALSE takes the
 * result of storage's searchMovies. Either way each candidate is filtered again in memory before
 * onPostExecute closes storage and delivers the list.
 */
package app.loader;

import android.os.AsyncTask;

import java.util.ArrayList;

import app.api.AppStorage;
import model.Movie;
import app.dialog.CipherTaskHandler;
import garrilor.app.activity.SearchActivity;

public final class MovieSearchTask extends AsyncTask<String, String, String> {
    public final Boolean flag;
    public final CipherTaskHandler listener;
    public final String query;
    public final AppStorage storage;
    public final ArrayList<Movie> results = new ArrayList<>();

    public MovieSearchTask(SearchActivity searchActivity, Boolean flag, String query, CipherTaskHandler cipherTaskHandler) {
        listener = cipherTaskHandler;
        this.flag = flag;
        this.query = query;
        storage = new AppStorage(searchActivity);
    }

    @Override
    public String doInBackground(String... params) {
        try {
            ArrayList found = new ArrayList();
            Boolean bool = flag;
            String query2 = query;
            AppStorage appStorage = storage;
            // The flag is unboxed here, so a null flag throws inside the try and the task reports
            // "0" with no results.
            if (bool) {
                found.addAll(appStorage.getAllMovies());
            } else {
                found.addAll(appStorage.searchMovies(query2));
            }
            // Every candidate is checked against the query; at most the first 20 matches are kept.
            for (int i = 0; i < found.size() && results.size() < 20; i++) {
                Movie movie = (Movie) found.get(i);
                // Both sides are lowercased in the default locale; a movie with a null name throws
                // and ends the search with "0", keeping the matches found before it.
                if (movie.name.toLowerCase().contains(query2.toLowerCase())) {
                    results.add(movie);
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
        storage.close();
        super.onCancelled();
    }

    @Override
    public void onPostExecute(String result) {
        storage.close();
        listener.handleResult(result, results);
        super.onPostExecute(result);
    }

    @Override
    public void onPreExecute() {
        listener.onLoadStarted();
        super.onPreExecute();
    }
}
