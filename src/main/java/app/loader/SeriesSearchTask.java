/*
 * Searches channels by name and reports up to 20 matches to a CallbackDispatcher. When the flag is
 * TRUE it filters every series from storage in memory with a case-insensitive substring match.
 * When the flag is false or null it asks the catalog for live streams whose name is LIKE the
 * query. The storage opened in the constructor is closed in onPostExecute or onCancelled.
 */
package app.loader;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;

import app.api.AppStorage;
import app.callback.CallbackDispatcher;
import model.Channel;
import garrilor.app.activity.SearchActivity;

public final class SeriesSearchTask extends AsyncTask<String, String, String> {
    public final Boolean flag;
    public final CallbackDispatcher listener;
    public final String query;
    public final AppStorage storage;
    public final ArrayList<Channel> results = new ArrayList<>();

    public SeriesSearchTask(SearchActivity searchActivity, Boolean flag, String query, CallbackDispatcher callbackDispatcher) {
        listener = callbackDispatcher;
        this.flag = flag;
        this.query = query;
        storage = new AppStorage(searchActivity);
    }

    @Override
    public String doInBackground(String... params) {
        try {
            ArrayList found = new ArrayList();
            // The task searches live channels (the Live and LivePlaylist pages). A TRUE flag scans
            // them all in memory with a case-insensitive substring match; false or null asks
            // storage for names LIKE the query.
            boolean equals = Boolean.TRUE.equals(flag);
            String q = query;
            AppStorage appStorage = storage;
            if (equals) {
                Iterator it = new ArrayList(appStorage.getAllSeries()).iterator();
                while (it.hasNext()) {
                    Channel channel = (Channel) it.next();
                    // A channel with a null name throws here, and the task reports "0" with an
                    // empty result, since results is filled only after this loop.
                    if (channel.name.toLowerCase().contains(q.toLowerCase())) {
                        found.add(channel);
                    }
                }
            } else {
                // The query is bound as an argument rather than spliced into the SQL, but any % or
                // _ it contains still acts as a LIKE wildcard.
                found.addAll(appStorage.catalog.getLiveStreams("name LIKE ?", new String[]{"%" + q + "%"}));
            }
            // Only the first 20 matches, in source order, are kept.
            int min = Math.min(20, found.size());
            for (int i = 0; i < min; i++) {
                results.add((Channel) found.get(i));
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
        listener.onLoadFinished(result, results);
        super.onPostExecute(result);
    }

    @Override
    public void onPreExecute() {
        listener.onLoadStarted();
        super.onPreExecute();
    }
}
