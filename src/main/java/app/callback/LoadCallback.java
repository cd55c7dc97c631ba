/*
 * Feeds loader results into PlaylistLiveTvActivity's shared fields. A page result appends to
 * loadedItems and grows the channel grid. A category result refills items and the side list, then
 * hands the first category to resolveAndPlay. The activity's loading, pendingFlag and refreshFlag
 * fields decide what a page result does, so these callbacks depend on the activity keeping them
 * set.
 */
package app.callback;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.SelectableListAdapter;
import app.dispatch.DispatchCallback;
import app.handlers.PlaylistLiveTvCallbacks;
import app.handlers.PlaylistLiveTvEditorActionListener;
import garrilor.app.R;
import garrilor.app.activity.PlaylistLiveTvActivity;
import listener.CategoryListener;
import listener.SeriesListener;

/**
 * PlaylistLiveTvActivity's loader callbacks: kind 3 a page of channels (SeriesLoadTask), kind 4 the
 * playlist's categories (CategoryLoadTask).
 */
public final class LoadCallback implements SeriesListener, CategoryListener {

    public final int kind;
    public final PlaylistLiveTvActivity activity;

    public LoadCallback(int kind, PlaylistLiveTvActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onLoadStarted() {
        // Kind 4 shows the blocking dialog. Other kinds show the inline spinner only while the
        // grid is empty, so later pages load without hiding the channels already shown.
        if (kind == 4) {
            activity.progressDialog.show();
        } else if (activity.loadedItems.isEmpty()) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.emptyContainer.setVisibility(View.GONE);
        }
    }

    /** Only status "1" adds a page; an empty page stops the paging through loading. */
    @Override
    public void onLoadFinished(String status, ArrayList items) {
        // A page is accepted only while loading is exactly FALSE. Null or TRUE drops it, and TRUE
        // is what an empty page sets below, so later results are ignored. A finishing activity's
        // views are also left alone.
        if (activity.isFinishing() || !Boolean.FALSE.equals(activity.loading)) {
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        if (status.equals("1") && !items.isEmpty()) {
            // The page counter advances only after a non-empty page, so the next request asks for
            // the following page.
            activity.page++;
            activity.loadedItems.addAll(items);
            if (Boolean.FALSE.equals(activity.pendingFlag)) {
                activity.itemAdapter = new CategoryAdapter(activity, activity.loadedItems, new PlaylistLiveTvCallbacks(activity));
                activity.gridRecycler.setAdapter(activity.itemAdapter);
            } else {
                // New rows sit at the end: with 20 items shown and a page of 10, size is now 30,
                // so the range starts at 30 - 10 = 20 and has 10 items.
                activity.itemAdapter.notifyItemRangeInserted(activity.loadedItems.size() - items.size(), items.size());
            }
        } else if (status.equals("1")) {
            activity.loading = Boolean.TRUE;
        }
        activity.updateEmptyState();
        // Every accepted result clears refreshFlag, whether it added a page or not.
        activity.refreshFlag = Boolean.FALSE;
    }

    /** The first category is selected and loads, behind the PIN prompt where it is locked. */
    @Override
    public void onCategoriesLoaded(ArrayList categories, boolean success) {
        // Dismissed before the finishing check, so the dialog shown by onLoadStarted closes on
        // every result.
        activity.progressDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        if (!success || categories.isEmpty()) {
            activity.updateEmptyState();
            return;
        }
        if (!activity.items.isEmpty()) {
            activity.items.clear();
        }
        activity.items.addAll(categories);
        activity.listAdapter = new SelectableListAdapter(activity, activity.items, new DispatchCallback(9, activity));
        activity.categoryRecycler.setAdapter(activity.listAdapter);
        activity.listAdapter.setSelectedPosition(0);
        // The category id is the first category's name, matching the selection at position 0.
        activity.categoryId = activity.items.get(0).name;
        activity.selectedIndex = 0;
        activity.resolveAndPlay();
        // The search bar gets its handlers only after a successful category load, so a failed or
        // empty load leaves it without them.
        EditText search = activity.findViewById(R.id.search_bar);
        search.setOnEditorActionListener(new PlaylistLiveTvEditorActionListener(activity));
        search.addTextChangedListener(activity.searchWatcher);
    }
}
