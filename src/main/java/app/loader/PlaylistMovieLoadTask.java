/*
 * Loads one page of up to 10 movies that belong to a playlist and delivers it to a
 * ComponentDispatcher. Every movie in storage is scanned for a matching playlistId. The matches
 * are reversed when the movie_order preference is set, and then the same list is cut down to the
 * requested page.
 */
package app.loader;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.api.AppStorage;
import app.dispatch2.ComponentDispatcher;
import model.Movie;
import garrilor.app.activity.PlaylistMovieActivity;

public final class PlaylistMovieLoadTask extends AsyncTask<String, String, String> {
    public final ComponentDispatcher listener;
    public final String playlistId;
    public final AppStorage storage;
    public final int page;
    public final ArrayList<Movie> movies = new ArrayList<>();

    public PlaylistMovieLoadTask(PlaylistMovieActivity playlistMovieActivity, int page, String playlistId, ComponentDispatcher dispatcher) {
        listener = dispatcher;
        this.playlistId = playlistId;
        this.page = page;
        storage = new AppStorage(playlistMovieActivity);
        
    }

    @Override
    public String doInBackground(String... params) {
        try {
            ArrayList allMovies = new ArrayList(storage.getAllMovies());
            Iterator it = allMovies.iterator();
            while (it.hasNext()) {
                Movie movie = (Movie) it.next();
                String id = playlistId;
                // Null entries are skipped; a movie whose playlistId is null throws and ends the
                // task with "0".
                if (movie != null && movie.playlistId.equals(id)) {
                    movies.add(movie);
                }
            }
            if (storage.preferences.getBoolean("movie_order", false)) {
                Collections.reverse(movies);
            }
            // Pages are one-based: page 2 with 14 matches gives i 10 and min 14, keeping four
            // movies. A page beyond the end leaves the list empty but still reports "1".
            int i = (page - 1) * 10;
            int min = Math.min(i + 10, movies.size());
            // The matches are copied first because movies is cleared and then refilled with only
            // the page.
            ArrayList filtered = new ArrayList(movies);
            movies.clear();
            while (i < min) {
                movies.add((Movie) filtered.get(i));
                i++;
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
        listener.onLoadFinished(result, movies);
        super.onPostExecute(result);
    }

    @Override
    public void onPreExecute() {
        listener.onLoadStarted();
        super.onPreExecute();
    }
}
