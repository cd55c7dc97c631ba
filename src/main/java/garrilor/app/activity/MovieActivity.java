/*
 * Shows movies as a category column beside a poster grid. onCreate lays out the views, sets 5 or 6
 * grid columns and attaches MovieScrollListener and the button listeners, then posts its first
 * step with no delay. selectCategory stores the new position and id, cancels the running
 * MovieLoadTask, clears items, picks streamType and posts a runnable. fetchMovies starts a fresh
 * task from categoryType, categoryId and streamType. updateEmptyState switches between the grid
 * and an empty view based on items. onDestroy cancels the dialog and any pending load.
 */
package garrilor.app.activity;

import app.dispatch.DispatchRunnable;
import app.dispatch.DispatchCallback;
import app.dispatch.TaskRunnable3;
import app.dispatch.RecyclerViewUtils;

import J0.G_2;

import app.ui.click.ViewClickListener;

import app.handlers.BaseActivity;
import app.handlers.ActivityClickHandler;
import app.handlers.MovieCallbackAdapter;
import handlers.MovieScrollListener;

import app.ui.click.MultiActionClickListener;

import app.dialog.CipherTaskHandler;
import app.dialogs.DismissibleDialog;
import app.adapter.MovieCardAdapter;
import app.adapter.SelectableListAdapter;
import app.loader.MovieLoadTask;
import app.api.ApiClient;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import loading.LoadingDialog;
import model.Category;
import model.Movie;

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

import java.util.ArrayList;

import garrilor.app.R;

public class MovieActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ApiClient apiClient;
    public LoadingDialog progressDialog;
    /**
     * Becomes true whenever selectCategory begins a new load.
     */
    public Boolean isLoading = false;
    public Boolean isRefreshing = false;
    public Boolean isSearching = false;
    public SelectableListAdapter adapter;
    public ProgressBar loadingBar;
    public RecyclerView itemList;
    public RecyclerView categoryList;
    public FrameLayout emptyContainer;
    public MovieLoadTask loadTask;
    public ArrayList<Movie> items;
    public MovieCardAdapter listAdapter;
    public ArrayList<Category> categories;
    public int categoryType = 1;
    /**
     * It is "0" before any category is chosen. fetchMovies hands it to MovieLoadTask.
     */
    public String categoryId = "0";
    /**
     * selectCategory sets it from the category id. Ids other than "01", "02" and "03" give 0.
     */
    public int streamType = 0;
    /**
     * The initial value of 1 means playSelected, when called before any selection, reads the
     * second category. The list then needs at least two entries.
     */
    public int selectedIndex = 1;

    /**
     * Filters the selectable adapter on every edit and redraws it. It does nothing while that
     * adapter is null.
     */
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (adapter != null) {
                adapter.getFilter().filter(charSequence.toString());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(0);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        TextView view = findViewById(R.id.txt_title);
        view.setText(getString(R.string.title_movie));
        findViewById(R.id.ll_parent).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.img_back).setOnClickListener(new ActivityClickHandler(5, this));
        // The back image is hidden on large screens. The back key still closes the activity
        // through onKeyDown.
        if (AppUtils.isLargeScreen(this)) {
            findViewById(R.id.img_back).setVisibility(View.GONE);
        }
        loadingBar = findViewById(R.id.progress_bar);
        emptyContainer = findViewById(R.id.empty_layout);
        itemList = findViewById(R.id.rv_content);
        categoryList = findViewById(R.id.rv_category);
        progressDialog = new LoadingDialog(this);
        apiClient = new ApiClient(this, new DispatchCallback(8, this));
        GridLayoutManager itemLayoutManager = new GridLayoutManager(this, 1);
        // The grid starts with one span and is then widened to 6 columns on large screens or 5
        // otherwise.
        itemLayoutManager.setSpanCount(AppUtils.isLargeScreen(this) ? 6 : 5);
        itemList.setLayoutManager(itemLayoutManager);
        RecyclerViewUtils.configure(itemList);
        itemList.setHasFixedSize(true);
        itemList.addOnScrollListener(new MovieScrollListener(this, itemLayoutManager));
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this, 1, false);
        categoryList.setLayoutManager(categoryLayoutManager);
        RecyclerViewUtils.configure(categoryList);
        categoryList.setHasFixedSize(true);
        findViewById(R.id.btn_search_clear).setOnClickListener(new ViewClickListener(6, this));
        findViewById(R.id.btn_retry).setOnClickListener(new MultiActionClickListener(6, this));
        items = new ArrayList<>();
        categories = new ArrayList<>();
        final Handler handler = new Handler();
        // Posting with zero delay defers the first step until after onCreate has finished.
        handler.postDelayed(new G_2(11, this), 0L);
    }

    /**
     * Stores the task in loadTask so a later selectCategory or onDestroy can cancel it.
     * CipherTaskHandler receives the result.
     */
    public final void fetchMovies() {
        loadTask = new MovieLoadTask(this, categoryType, categoryId, streamType,
                new CipherTaskHandler(5, this));
        loadTask.execute(new String[0]);
    }

    /**
     * A category whose name requires a PIN goes through DismissibleDialog, and
     * MovieCallbackAdapter takes the answer. Any other category posts its runnable at once.
     */
    public final void playSelected() {
        Category selectedCategory = categories.get(selectedIndex);
        if (AppUtils.requiresPin(selectedCategory.name)) {
            new DismissibleDialog(this, selectedIndex, new MovieCallbackAdapter(this));
        } else {
            final Handler handler = new Handler();
            handler.postDelayed(new TaskRunnable3(19, this), 0L);
        }
    }

    public final void selectCategory(int position) {
        // A position outside the category list leaves all state unchanged.
        if (position >= 0 && position < categories.size()) {
            selectedIndex = position;
            Category selected = categories.get(position);
            categoryId = selected.id;
            adapter.setSelectedPosition(position);
            // Stops the earlier request before items is cleared, so the posted reload is the only
            // thing refilling it.
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            isLoading = Boolean.TRUE;
            if (!items.isEmpty()) {
                items.clear();
            }
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            // Example: id "03" gives streamType 3. An unlisted id such as "7" gives 0.
            switch (categories.get(position).id) {
                case "01":
                    streamType = 1;
                    break;
                case "02":
                    streamType = 2;
                    break;
                case "03":
                    streamType = 3;
                    break;
                default:
                    streamType = 0;
                    break;
            }
            final Handler handler = new Handler();
            handler.postDelayed(new DispatchRunnable(12, this), 0L);
        }
    }

    /**
     * Shows the grid when items has entries. When it is empty, it swaps in the empty view.
     */
    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            itemList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            itemList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing the container first keeps repeated calls from adding more than one empty
            // view.
            emptyContainer.removeAllViews();
            View emptyView = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_view, null);
            emptyContainer.addView(emptyView);
        }
    }

    @Override
    public final void onDestroy() {
        // The dialog is cancelled only if it is showing. The load task is cancelled whenever one
        // exists.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles key-down only. Back finishes without onBackPressed, Home calls AppUtils.goHome,
        // and other keys fall through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
