/*
 * Runs a series search off the UI thread and hands the outcome to a ComponentDispatcher.
 * onPreExecute signals the start, doInBackground queries AppStorage and fills results, and
 * onPostExecute passes a status string and those results on. The storage opened in the constructor
 * is closed only in onPostExecute or onCancelled.
 */
package app.loader;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;

import app.api.AppStorage;
import app.dispatch2.ComponentDispatcher;
import app.model.CardItem;
import garrilor.app.activity.SearchActivity;

public final class SearchLoadTask extends AsyncTask
{
    public final String query;

    public final ComponentDispatcher dispatcher;

    /**
     * Filled on the background thread and read on the main thread in onPostExecute.
     */
    public final ArrayList<CardItem> results = new ArrayList<>();

    public final AppStorage  database;

    public SearchLoadTask(final SearchActivity activity, final String query, final ComponentDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.query = query;
        this.database = new AppStorage(activity);
    }

    // Keeps at most 20 matches, newest first.
    @Override
    public final Object doInBackground(final Object[] array) {
        String result;
        try {
            final ArrayList<CardItem> list = new ArrayList<>(this.database.searchSeries(this.query));
            // Reversing before the cap keeps the tail of the query order: with 30 matches, the
            // items at positions 29 down to 10 are kept.
            Collections.reverse(list);
            for (int count = Math.min(20, list.size()), i = 0; i < count; ++i) {
                this.results.add(list.get(i));
            }
            result = "1";
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            // On failure the dispatcher still gets called, with "0" and whatever results holds.
            result = "0";
        }
        return result;
    }

    @Override
    public final void onCancelled() {
        this.database.close();
        super.onCancelled();
    }

    @Override
    public final void onPostExecute(final Object o) {
        final String s = (String)o;
        this.database.close();
        final ArrayList<CardItem> list = this.results;
        this.dispatcher.onLoadFinished(s, list);
        super.onPostExecute(s);
    }

    @Override
    public final void onPreExecute() {
        this.dispatcher.onLoadStarted();
        super.onPreExecute();
    }
}
