/*
 * Drives a landscape screen with a vertical list of categories beside a grid of channel results.
 * Picking a category through selectItem cancels the running FilterLoadTask, empties the results,
 * raises isLoading and posts a deferred action for that index. loadItems then builds a new task
 * from currentPage, selectedId and offset. A scroll listener on the grid asks for more pages,
 * using isLoading and isLoadingMore as guards. updateEmptyState switches between the grid and a
 * placeholder, and filterWatcher narrows the category list as text is typed.
 */
package garrilor.app.activity;

import app.dispatch.TaskRunnable3;
import app.dispatch.RecyclerViewUtils;

import app.ui.click.ActionClickListener2;

import tasks.DelayedTask;

import app.handlers.DeferredActivityAction;
import app.handlers.BaseActivity;
import app.handlers.ViewClickHandler;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectableListAdapter;
import app.adapter.CategoryAdapter;

import app.loader.FilterLoadTask;

import app.webmessage.WebMessageAdapter;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import app.widget.EndlessScrollListener;
import loading.LoadingDialog;

import java.util.ArrayList;

import model.Category;
import model.Channel;

import garrilor.app.R;

public class FilterActivity extends BaseActivity {

    public static final int DEFAULT_FILTER_MODE = 0;

    /**
     * Loaded channels for the grid and categories for the side list; both are only created in
     * onCreate, so they are null until it has run.
     */
    public ArrayList<Channel> results;
    public ArrayList<Category> filterItems;
    public RecyclerView resultList;
    public RecyclerView filterList;
    public CategoryAdapter resultAdapter;
    public SelectableListAdapter adapter;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;

    public FilterLoadTask loadTask;
    public LoadingDialog loadingDialog;

    /**
     * These flags are boxed Booleans, which is why the scroll listener tests them with
     * Boolean.FALSE.equals rather than with a plain negation.
     */
    public Boolean isLoading = false;
    public Boolean isDone = false;
    public Boolean isLoadingMore = false;

    /**
     * These are the values loadItems passes to FilterLoadTask; selectItem overwrites selectedIndex
     * and selectedId, and the scroll paging only runs while offset stays 0.
     */
    public int currentPage = 1;
    public String selectedId = "0";
    public int offset = 0;
    public int selectedIndex = 1;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_filter;
    }

    /**
     * The new task replaces the stored reference, so a later selectItem or onDestroy cancels the
     * newest load and no older one; the empty String array fills the AsyncTask varargs parameters.
     */
    public final void loadItems() {
        loadTask = new FilterLoadTask(this, currentPage, selectedId, offset, new WebMessageAdapter(3, this));
        loadTask.execute(new String[0]);
    }

    /**
     * Out-of-range indexes are silently ignored: with three categories, i = -1 or i = 3 changes
     * nothing, while i = 2 selects the third category's id.
     */
    public final void selectItem(int i) {
        if (i >= 0 && i < this.filterItems.size()) {
            this.selectedIndex = i;
            this.selectedId = this.filterItems.get(i).id;
            this.adapter.setSelectedPosition(i);

            // A cancelled AsyncTask does not deliver onPostExecute, so cancelling before the clear
            // stops a previous category's page from landing in the emptied list.
            AsyncTask asyncTask = this.loadTask;
            if (asyncTask != null) {
                asyncTask.cancel(true);
            }
            if (!this.results.isEmpty()) {
                this.results.clear();
            }
            // The adapter is told about the clear so the grid does not keep showing rows from the
            // previous category.
            if (this.resultAdapter != null) {
                this.resultAdapter.notifyDataSetChanged();
            }

            // Raising isLoading before the deferred action is posted makes the scroll listener
            // reject page loads until the new category's load is settled.
            this.isLoading = true;

            // A zero delay still queues the action behind the current work on this thread's
            // looper, so it runs after selectItem returns rather than inline.
            new Handler().postDelayed(new DeferredActivityAction(this, i, 0), 0L);
        }
    }

    /**
     * If the results are not empty, the grid is shown. If they are empty, the container is cleared
     * before inflating, so repeated calls leave exactly one placeholder; the placeholder's message
     * view is then hidden.
     */
    public final void updateEmptyState() {
        if (!this.results.isEmpty()) {
            this.resultList.setVisibility(View.VISIBLE);
            this.emptyContainer.setVisibility(View.GONE);
            return;
        }
        this.resultList.setVisibility(View.GONE);
        this.emptyContainer.setVisibility(View.VISIBLE);
        this.emptyContainer.removeAllViews();
        View inflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.snippet_empty_filter, (ViewGroup) null);
        inflate.findViewById(R.id.empty_message).setVisibility(View.GONE);
        this.emptyContainer.addView(inflate);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Orientation and window flags are applied before any view is looked up or given
        // listeners.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        findViewById(R.id.main_container).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.action_settings).setOnClickListener(new ActionClickListener2(4, this));
        if (AppUtils.isLargeScreen(this)) {
            findViewById(R.id.action_settings).setVisibility(View.GONE);
        }
        this.loadingDialog = new LoadingDialog(this);
        this.results = new ArrayList<>();
        this.filterItems = new ArrayList<>();
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.movies));
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.emptyContainer = (FrameLayout) findViewById(R.id.empty_container);
        this.resultList = (RecyclerView) findViewById(R.id.film_list);
        // The grid starts with one span, then gets 6 columns on large screens and 5 otherwise;
        // large screens also lose the settings button above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setSpanCount(AppUtils.isLargeScreen(this) ? 6 : 5);
        this.resultList.setLayoutManager(gridLayoutManager);
        RecyclerViewUtils.configure(this.resultList);
        this.resultList.setHasFixedSize(true);
        // Loads the next page only while no offset is set and nothing is loading
        this.resultList.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public final void onLoadMore() {
                if (Boolean.TRUE.equals(FilterActivity.this.offset == 0) && Boolean.FALSE.equals(FilterActivity.this.isLoading) && Boolean.FALSE.equals(FilterActivity.this.isLoadingMore)) {
                    // The flag is set before posting, so further scroll callbacks that arrive
                    // during the wait are turned away and do not queue duplicate loads.
                    FilterActivity.this.isLoadingMore = true;
                    new Handler().postDelayed(new TaskRunnable3(15, FilterActivity.this), 0L);
                }
            }
        });
        this.filterList = (RecyclerView) findViewById(R.id.category_list);
        // Vertical orientation, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        this.filterList.setLayoutManager(linearLayoutManager);
        RecyclerViewUtils.configure(this.filterList);
        this.filterList.setHasFixedSize(true);
        findViewById(R.id.action_search).setOnClickListener(new ViewClickHandler(4, this));
        // Posted rather than called directly, so this initial step runs only after onCreate has
        // returned.
        new Handler().postDelayed(new DelayedTask(7, this), 0L);
        findViewById(2131362236).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDestroy() {
        // A dialog still on screen is cancelled, and the pending load is cancelled, so neither
        // outlives the destroyed activity.
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.loadingDialog.cancel();
        }
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only key-down events are handled: Back (4) finishes this screen and Home (3) goes
        // through AppUtils.goHome. Any other key, and every key-up, falls through to the
        // superclass.
        if (keyEvent.getAction() == 0) {
            if (i == 4) {
                finish();
                return true;
            } else if (i == 3) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Each text change filters the category adapter by the full current text and then refreshes
     * it; before the adapter is assigned, typing has no effect.
     */
    public final TextWatcher filterWatcher = new TextWatcher() {
        public final void afterTextChanged(Editable editable) {
        }

        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if (FilterActivity.this.adapter != null) {
                FilterActivity.this.adapter.getFilter().filter(charSequence.toString());
                FilterActivity.this.adapter.notifyDataSetChanged();
            }
        }
    };
}
