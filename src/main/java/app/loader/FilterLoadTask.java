/*
 * Fills channels on the background thread from a source picked by type. Types 1 and 2 read the
 * favourites and recent tables of DatabaseHelper; the other types read the live streams saved in
 * AppStorage. The listener gets onLoadStarted before the work, then onLoadFinished with the result
 * code and the list. Both helpers are closed on finish and on cancel.
 */
package app.loader;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;

import app.api.AppStorage;
import app.api.DatabaseHelper;
import app.handlers.BaseActivity;
import app.platform.AppUtils;
import listener.SeriesListener;
import model.Channel;

/**
 * Live channels for LiveTvActivity and FilterActivity: type 1 favourites, 2 recently watched, 3 the
 * latest 50, otherwise one page (15 per page) of the category.
 */
public final class FilterLoadTask extends AsyncTask<String, String, String> {
    public final SeriesListener listener;
    public final int page;
    public final String categoryId;
    public final int type;
    public final AppStorage storage;
    public final DatabaseHelper database;
    /**
     * Written only in doInBackground and read in onPostExecute, after the background work has
     * ended.
     */
    public final ArrayList<Channel> channels = new ArrayList<>();

    public FilterLoadTask(BaseActivity activity, int page, String categoryId, int type, SeriesListener listener) {
        this.listener = listener;
        this.page = page;
        this.categoryId = categoryId;
        this.type = type;
        this.storage = new AppStorage(activity);
        this.database = new DatabaseHelper(activity);
    }

    @Override
    public String doInBackground(String... params) {
        try {
            if (type == 1) {
                channels.addAll(database.getLiveList("fav_live"));
            } else if (type == 2) {
                channels.addAll(database.getLiveList("recent_live"));
            } else if (type == 3) {
                ArrayList<Channel> named = new ArrayList<>();
                for (Object item : storage.catalog.getLiveStreams(null, null)) {
                    // Channels without a name are dropped before sorting, so they never count
                    // toward the 50.
                    if (!AppUtils.isNullOrEmpty(((Channel) item).name)) {
                        named.add((Channel) item);
                    }
                }
                // Descending stream id: the newest channels first.
                Collections.sort(named, new ChannelIdComparator(this));
                // Reversing the ascending sort puts the newest first. subList then takes at most
                // 50, for example all 30 when only 30 are named.
                Collections.reverse(named);
                channels.addAll(named.subList(0, Math.min(50, named.size())));
            } else {
                ArrayList inCategory = new ArrayList(storage.catalog.getLiveStreams("category_id=?", new String[]{categoryId}));
                // The stored reverse-order setting flips the category before paging, so page 1
                // then holds its last 15 channels.
                if (Boolean.TRUE.equals(storage.isOrderReversed())) {
                    Collections.reverse(inCategory);
                }
                // Page 0 starts at -15 and throws, which gives "0".
                int start = (page - 1) * 15;
                // With 40 channels, page 3 covers indices 30 to 39. Page 4 starts at 45, past the
                // end, so it returns an empty list with "1".
                int end = Math.min(start + 15, inCategory.size());
                for (int i = start; i < end; i++) {
                    channels.add((Channel) inCategory.get(i));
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
        database.close();
        storage.close();
        super.onCancelled();
    }

    @Override
    public void onPostExecute(String result) {
        database.close();
        storage.close();
        listener.onLoadFinished(result, channels);
        super.onPostExecute(result);
    }

    @Override
    public void onPreExecute() {
        listener.onLoadStarted();
        super.onPreExecute();
    }
}
