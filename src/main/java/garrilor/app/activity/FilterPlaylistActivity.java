/*
 * Runs a landscape screen like the plain filter screen, with categories listed beside a
 * five-column grid of channels, but its results come from a SeriesLoadTask keyed by category name.
 * selectItem checks the chosen index, stores that category's name as selectedId, cancels the
 * running task, clears the results and posts a deferred PlaylistItemRunnable. loadItems builds the
 * next task from currentPage and selectedId. Scroll-driven paging is guarded only by isLoading and
 * isLoadingMore. updateEmptyState and filterWatcher update the grid and the category list.
 */
package garrilor.app.activity;

import app.dispatch.TaskRunnable3;
import app.dispatch.RecyclerViewUtils;

import app.ui.click.MultiActionClickListener;
import app.ui.click.ActionClickListener2;

import tasks.DelayedTask;

import app.handlers.PlaylistItemRunnable;
import app.handlers.BaseActivity;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectableListAdapter;
import app.adapter.CategoryAdapter;

import app.loader.SeriesLoadTask;

import app.dispatch2.ComponentDispatcher;

import app.dialogs.ToastUtils;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import app.widget.EndlessScrollListener;
import loading.LoadingDialog;

import java.util.ArrayList;

import model.Category;
import model.Channel;

import garrilor.app.R;

public class FilterPlaylistActivity extends BaseActivity {

    public static final int DEFAULT_FILTER_MODE = 0;

    /**
     * Both lists are created in onCreate, so every method reading them depends on onCreate having
     * run first.
     */
    public ArrayList<Channel> results;
    public ArrayList<Category> filterItems;
    public RecyclerView resultList;

    public RecyclerView filterList;
    public CategoryAdapter resultAdapter;
    public SelectableListAdapter adapter;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;

    public SeriesLoadTask loadTask;
    public LoadingDialog loadingDialog;

    /**
     * isLoading is raised by selectItem and isLoadingMore by the scroll listener; either one being
     * true blocks another page request.
     */
    public Boolean isLoading = false;
    public Boolean isDone = false;
    public Boolean isLoadingMore = false;

    /**
     * selectedId starts empty and selectedIndex at 0; both are replaced once a category is
     * selected.
     */
    public int currentPage = 1;
    public String selectedId = "";
    public int selectedIndex = 0;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_filter;
    }

    /**
     * The task takes no offset, unlike the plain filter screen. Storing it lets selectItem and
     * onDestroy cancel the most recent load.
     */
    public final void loadItems() {
        this.loadTask = new SeriesLoadTask(this, this.currentPage, this.selectedId, new ComponentDispatcher(5, this));
        this.loadTask.execute(new String[0]);
    }

    public final void selectItem(int i) {
        // An empty list, or an index at or past the end, shows a failure toast and returns before
        // any state changes: with three categories, i = 3 leaves everything as it was.
        if (this.filterItems.isEmpty() || i >= this.filterItems.size()) {
            ToastUtils.show(this, getString(R.string.failed_load_filter), 0);
            return;
        }

        this.selectedIndex = i;
        // The name, not the id, is what gets sent to SeriesLoadTask.
        this.selectedId = this.filterItems.get(i).name;
        this.adapter.setSelectedPosition(i);

        // Cancelling before the clear means the old task's onPostExecute never runs, so rows from
        // the previously chosen category are not appended after the reset.
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        if (!this.results.isEmpty()) {
            this.results.clear();
        }
        // Notifying here makes the grid drop stale rows at once, instead of waiting for the next
        // load.
        if (this.resultAdapter != null) {
            this.resultAdapter.notifyDataSetChanged();
        }

        // While isLoading is true the scroll listener refuses to page, so the first page of the
        // new category is not raced by a next-page request.
        this.isLoading = true;

        // Passes the chosen index and 0 to the runnable; the zero delay defers it until after
        // selectItem returns on this thread's looper.
        new Handler().postDelayed(new PlaylistItemRunnable(i, 0, this), 0L);
    }

    /**
     * The grid is shown only when results exist. Otherwise the container is emptied and refilled
     * with a single fresh placeholder, whose message view is hidden.
     */
    public final void updateEmptyState() {
        if (!results.isEmpty()) {
            resultList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            return;
        }
        resultList.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        emptyContainer.removeAllViews();
        View inflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.snippet_empty_filter, null);
        inflate.findViewById(R.id.empty_message).setVisibility(View.GONE);
        emptyContainer.addView(inflate);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window setup happens before views are fetched, matching the order on the plain filter
        // screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        findViewById(R.id.main_container).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.action_settings).setOnClickListener(new MultiActionClickListener(4, this));
        // On large screens the settings button is hidden; its click listener is still attached
        // above.
        if (AppUtils.isLargeScreen(this)) {
            this.findViewById(R.id.action_settings).setVisibility(View.GONE);
        }
        this.loadingDialog = new LoadingDialog(this);
        this.results = new ArrayList<>();
        this.filterItems = new ArrayList<>();
        ((TextView) findViewById(R.id.toolbar_title)).setText(this.getString(R.string.movies));
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.emptyContainer = (FrameLayout) findViewById(R.id.empty_container);
        this.resultList = (RecyclerView) findViewById(R.id.film_list);
        // The span count is fixed at 5 on every screen size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setSpanCount(5);
        this.resultList.setLayoutManager(gridLayoutManager);
        RecyclerViewUtils.configure(this.resultList);
        this.resultList.setHasFixedSize(true);
        // Loads the next page when nothing is loading
        this.resultList.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public final void onLoadMore() {
                if (Boolean.FALSE.equals(FilterPlaylistActivity.this.isLoading) && Boolean.FALSE.equals(FilterPlaylistActivity.this.isLoadingMore)) {
                    // Marking isLoadingMore before posting stops repeated scroll callbacks from
                    // queueing extra page loads while one is pending.
                    FilterPlaylistActivity.this.isLoadingMore = true;
                    new Handler().postDelayed(new DelayedTask(8, FilterPlaylistActivity.this), 0L);
                }
            }
        });
        this.filterList = (RecyclerView) findViewById(R.id.category_list);
        // A vertical, non-reversed list of categories.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        this.filterList.setLayoutManager(linearLayoutManager);
        RecyclerViewUtils.configure(this.filterList);
        this.filterList.setHasFixedSize(true);
        findViewById(R.id.action_search).setOnClickListener(new ActionClickListener2(5, this));
        // The initial work is posted, so it runs after onCreate has finished.
        new Handler().postDelayed(new TaskRunnable3(16, this), 0L);
        findViewById(2131362236).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDestroy() {
        // The dialog is cancelled only if it is showing, then the current load is cancelled,
        // before the superclass tears down the activity.
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.loadingDialog.cancel();
        }
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Action 0 is key-down: Back (4) finishes and Home (3) calls AppUtils.goHome. Every other
        // event goes to the superclass.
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
     * Re-filters the category adapter on every keystroke with the whole current text; before the
     * adapter exists, changes are ignored.
     */
    public final TextWatcher filterWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if (adapter != null) {
                adapter.getFilter().filter(charSequence.toString());
                adapter.notifyDataSetChanged();
            }
        }
    };

}
