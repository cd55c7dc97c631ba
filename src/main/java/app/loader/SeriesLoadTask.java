/*
 * Loads one page of up to 10 series channels in a category and reports it to a SeriesListener. All
 * series are read from storage and filtered by categoryId. The matches are reversed when storage
 * says the order is reversed, then sliced by page, and storage is closed once the result is
 * delivered or the task is cancelled.
 */
package app.loader;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.api.AppStorage;
import app.handlers.BaseActivity;
import listener.SeriesListener;
import model.Channel;

public final class SeriesLoadTask extends AsyncTask<String, String, String> {
    public final String categoryId;
    public final ArrayList<Channel> items = new ArrayList<>();
    public final SeriesListener listener;
    public final int page;
    public final AppStorage storage;

    public SeriesLoadTask(BaseActivity baseActivity, int page, String categoryId, SeriesListener seriesListener) {
        listener = seriesListener;
        this.categoryId = categoryId;
        this.page = page;
        storage = new AppStorage(baseActivity);
    }

    @Override
    public String doInBackground(String... params) {
        try {
            ArrayList allSeries = new ArrayList(storage.getAllSeries());
            ArrayList inCategory = new ArrayList();
            Iterator it = allSeries.iterator();
            while (it.hasNext()) {
                Channel channel = (Channel) it.next();
                // A channel with a null categoryId throws here and the task reports "0"; a null
                // categoryId field simply matches nothing.
                if (channel.categoryId.equals(categoryId)) {
                    inCategory.add(channel);
                }
            }
            // Boolean.TRUE.equals treats a null answer as not reversed.
            if (Boolean.TRUE.equals(storage.isOrderReversed())) {
                Collections.reverse(inCategory);
            }
            // Pages start at 1: page 3 of 25 matches gives start 20 and min 25, so five items.
            int start = (page - 1) * 10;
            int min = Math.min(start + 10, inCategory.size());
            for (int i = start; i < min; i++) {
                items.add((Channel) inCategory.get(i));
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
        listener.onLoadFinished(result, items);
        super.onPostExecute(result);
    }

    @Override
    public void onPreExecute() {
        listener.onLoadStarted();
        super.onPreExecute();
    }
}
