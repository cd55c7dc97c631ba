/*
 * Loads series cards for SeriesActivity in the background and appends them to the activity's grid.
 * The source is picked by mode, and AppStorage's reverse-sort setting controls the order.
 * onPostExecute writes straight into the activity's fields (entries, adapter, loading, sourceType,
 * showEmpty), and only when the activity is not finishing and its loading flag is FALSE. The
 * AppStorage and DatabaseHelper opened in the constructor are closed only in onPostExecute or
 * onCancelled.
 */
package app.loader;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.ChannelCardAdapter;
import app.api.AppStorage;
import app.api.DatabaseHelper;
import C1.s1_2;
import app.holder.ActivityHolder;
import app.model.CardItem;
import app.platform.AppUtils;
import garrilor.app.activity.SeriesActivity;

public final class SeriesLoadTask2 extends AsyncTask {
    public final String categoryId;
    public final ActivityHolder listener;
    public final AppStorage database;
    /**
     * Values 1 to 3 pick fixed lists, and any other value pages through categoryId.
     */
    public final int mode;
    /**
     * One-based page number of 15 items, used only by the category branch.
     */
    public final int page;
    public final DatabaseHelper cache;
    public final ArrayList<CardItem> results = new ArrayList<>();

    public SeriesLoadTask2(final SeriesActivity activity, final int page, final String categoryId, final int mode, final ActivityHolder listener) {
        this.listener = listener;
        this.mode = mode;
        this.categoryId = categoryId;
        this.page = page;
        this.database = new AppStorage(activity);
        this.cache = new DatabaseHelper(activity);
    }

    // Modes: 1 favourites, 2 recently watched, 3 latest 50 series, otherwise one page of a category.
    @Override
    public final Object doInBackground(final Object[] objects) {
        try {
            switch (this.mode) {

                case 1:
                    this.results.addAll(this.cache.getSeriesList("fav_series", this.database.isReverseSort()));
                    break;

                case 2:
                    this.results.addAll(this.cache.getSeriesList("recent_series", this.database.isReverseSort()));
                    break;

                case 3:
                    final ArrayList<CardItem> allItems = new ArrayList<>(this.database.catalog.getSeriesStreams(null, null));
                    final ArrayList<CardItem> list = new ArrayList<>();
                    for (final CardItem item : allItems) {
                        // Series with an empty name never reach the latest list.
                        if (!AppUtils.isNullOrEmpty(item.name)) {
                            list.add(item);
                        }
                    }
                    final ArrayList<CardItem> sorted = new ArrayList<>(list);
                    if (!sorted.isEmpty()) {
                        Collections.sort(sorted, new SeriesIdComparator(this));
                        // Sorting by SeriesIdComparator and then reversing puts the end of the
                        // comparator's order first, and only the first 50 of those are kept. With
                        // 120 named series, 70 are dropped.
                        Collections.reverse(sorted);
                        this.results.addAll(sorted.subList(0, Math.min(50, sorted.size())));
                        // The reverse-sort flip happens after the cap, so it shows the same 50 in
                        // the opposite order.
                        if (this.database.isReverseSort() && !this.results.isEmpty()) {
                            Collections.reverse(this.results);
                        }
                        break;
                    }
                    break;

                default:
                    final ArrayList<CardItem> categoryItems = new ArrayList<>(this.database.catalog.getSeriesStreams("category_id=?", new String[]{this.categoryId}));
                    // Here the flip happens before paging, so pages are cut from the reversed
                    // list.
                    if (this.database.isReverseSort()) {
                        Collections.reverse(categoryItems);
                    }
                    if (!categoryItems.isEmpty()) {
                        // Page 3 gives start 30 and end min(45, size). With 40 items it returns
                        // items 30 to 39, and page 4 starts at 45, past the end, so it adds
                        // nothing.
                        final int start = (this.page - 1) * 15;
                        final int end = Math.min(start + 15, categoryItems.size());
                        if (start < categoryItems.size()) {
                            this.results.addAll(categoryItems.subList(start, end));
                        }
                        break;
                    }
                    break;
            }
            // An empty result still reports "1", and onPostExecute reads an empty success as the
            // end of the data.
            return "1";
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return "0";
        }
    }

    @Override
    public final void onCancelled() {
        this.cache.close();
        this.database.close();
        super.onCancelled();
    }

    @Override
    public final void onPostExecute(final Object o) {
        final String s = (String) o;
        this.cache.close();
        this.database.close();
        final ArrayList<CardItem> list = this.results;
        // The cast requires the holder's activity to be a SeriesActivity.
        final SeriesActivity activity = (SeriesActivity) this.listener.activity;
        if (!activity.isFinishing()) {
            activity.progressBar.setVisibility(View.GONE);
            final Boolean falseValue = Boolean.FALSE;
            // An empty success sets loading to TRUE, so later completions are ignored while it
            // stays TRUE.
            if (falseValue.equals(activity.loading)) {
                if (s.equals("1")) {
                    if (list.isEmpty()) {
                        activity.loading = Boolean.TRUE;
                        activity.updateEmptyState();
                    }
                    else {
                        activity.entries.addAll(list);
                        ++activity.sourceType;
                        // With sortDescending FALSE, a fresh adapter is built over all entries and
                        // the layout animation replays. Otherwise only the appended range is
                        // announced.
                        if (falseValue.equals(activity.sortDescending)) {
                            activity.adapter = new ChannelCardAdapter(activity, activity.entries, new s1_2(15, activity));
                            activity.gridView.setAdapter(activity.adapter);
                            activity.gridView.scheduleLayoutAnimation();
                            activity.updateEmptyState();
                        }
                        else {
                            // entries already contains the batch, so the start is its size minus
                            // the batch size. If 15 items are added to 15, this gives
                            // notifyItemRangeInserted(15, 15).
                            activity.adapter.notifyItemRangeInserted(activity.entries.size() - list.size(), list.size());
                        }
                    }
                }
                else {
                    activity.updateEmptyState();
                }
                // Reset after every completion that passes the checks above, whatever the status.
                activity.showEmpty = falseValue;
            }
        }
        super.onPostExecute(s);
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground starts.
        this.listener.onLoadStarted();
        super.onPreExecute();
    }
}
