/*
 * Shows live TV as a vertical category list beside a channel grid. onCreate builds the views, the
 * grid with 5 or 6 columns, the scroll listener and the button listeners, then posts the first
 * step with no delay. selectCategory records the choice, cancels the running FilterLoadTask,
 * empties items and sets streamType. It then posts a runnable, and fetchLiveStreams starts a new
 * task from categoryType, categoryId and streamType. updateEmptyState shows either the grid or an
 * inflated empty view, depending on items. onDestroy cancels both the dialog and the task.
 */
package garrilor.app.activity;

import codec.PlayerRunnable;

import app.dispatch.ActionDispatcher2;
import app.dispatch.DispatchCallback;
import app.dispatch.RecyclerViewUtils;
import app.dispatch.TaskRunnable;
import app.dispatch.TaskRunnable3;

import app.handlers.BaseActivity;
import app.handlers.LiveTvScrollListener;

import app.ui.click.ViewClickListener;
import app.ui.click.MultiActionClickListener;

import app.dispatch2.ComponentDispatcher;
import app.dialogs.DismissibleDialog;
import app.loader.FilterLoadTask;
import loading.LoadingDialog;
import app.api.ApiClient;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.adapter.SelectableListAdapter;
import app.adapter.CategoryAdapter;
import model.Category;
import model.Channel;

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

public class LiveTvActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ApiClient apiClient;
    public LoadingDialog progressDialog;
    /**
     * Set to true each time selectCategory starts a new load.
     */
    public Boolean isLoading = false;
    public Boolean isRefreshing = false;
    public Boolean isSearching = false;
    public SelectableListAdapter adapter;
    public ProgressBar loadingBar;
    public RecyclerView itemList;
    public RecyclerView categoryList;
    public FrameLayout emptyContainer;
    public FilterLoadTask loadTask;
    public ArrayList<Channel> items;
    public CategoryAdapter listAdapter;
    public ArrayList<Category> categories;
    public int categoryType = 1;
    /**
     * Starts as "0" until a category is picked. fetchLiveStreams passes it to FilterLoadTask.
     */
    public String categoryId = "0";
    /**
     * Derived from the category id in selectCategory. It is 0 for any id other than "01", "02" or
     * "03".
     */
    public int streamType = 0;
    /**
     * Starts at 1, so a playSelected call before any selection reads categories.get(1) and needs
     * at least two categories.
     */
    public int selectedIndex = 1;

    /**
     * Each text change filters the selectable adapter and redraws it. Changes made while the
     * adapter is still null are ignored.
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
        view.setText(getString(R.string.title_live_tv));
        findViewById(R.id.ll_parent).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.img_back).setOnClickListener(new MultiActionClickListener(5, this));
        // Large screens hide the back image. The back key still closes the screen through
        // onKeyDown.
        if (AppUtils.isLargeScreen(this)) {
            findViewById(R.id.img_back).setVisibility(View.GONE);
        }
        loadingBar = findViewById(R.id.progress_bar);
        emptyContainer = findViewById(R.id.empty_layout);
        itemList = findViewById(R.id.rv_content);
        categoryList = findViewById(R.id.rv_category);
        progressDialog = new LoadingDialog(this);
        apiClient = new ApiClient(this, new ActionDispatcher2(9, this));
        GridLayoutManager itemLayoutManager = new GridLayoutManager(this, 1);
        // The manager is built with one span and then set to 6 columns on large screens or 5 on
        // others.
        itemLayoutManager.setSpanCount(AppUtils.isLargeScreen(this) ? 6 : 5);
        itemList.setLayoutManager(itemLayoutManager);
        RecyclerViewUtils.configure(itemList);
        itemList.setHasFixedSize(true);
        itemList.addOnScrollListener(new LiveTvScrollListener(this, itemLayoutManager));
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this, 1, false);
        categoryList.setLayoutManager(categoryLayoutManager);
        RecyclerViewUtils.configure(categoryList);
        categoryList.setHasFixedSize(true);
        findViewById(R.id.btn_search_clear).setOnClickListener(new ViewClickListener(3, this));
        findViewById(R.id.btn_retry).setOnClickListener(new ViewClickListener(5, this));
        items = new ArrayList<>();
        categories = new ArrayList<>();
        final Handler handler = new Handler();
        // A zero delay still queues the runnable, so it runs after onCreate returns and the layout
        // is in place.
        handler.postDelayed(new TaskRunnable3(18, this), 0L);
    }

    /**
     * Keeps the new task in loadTask so that selectCategory and onDestroy can cancel the latest
     * request. ComponentDispatcher receives its outcome.
     */
    public final void fetchLiveStreams() {
        loadTask = new FilterLoadTask(this, categoryType, categoryId, streamType, new ComponentDispatcher(6, this));
        loadTask.execute(new String[0]);
    }

    /**
     * Categories whose names need a PIN open DismissibleDialog with selectedIndex, and
     * DispatchCallback receives the answer. Other categories go straight to a posted
     * PlayerRunnable.
     */
    public final void playSelected() {
        Category selectedCategory = categories.get(selectedIndex);
        if (AppUtils.requiresPin(selectedCategory.name)) {
            new DismissibleDialog(this, selectedIndex, new DispatchCallback(7, this));
        } else {
            final Handler handler = new Handler();
            handler.postDelayed(new PlayerRunnable(7, this), 0L);
        }
    }

    public final void selectCategory(int position) {
        // Positions outside the category list are ignored, and the current state is left
        // untouched.
        if (position >= 0 && position < categories.size()) {
            selectedIndex = position;
            Category selected = categories.get(position);
            categoryId = selected.id;
            adapter.setSelectedPosition(position);
            // The previous request is cancelled before items is emptied, so only the newly posted
            // load refills the list.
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
            // Example: id "02" gives streamType 2. Ids such as "0" or "2" give 0.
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
            handler.postDelayed(new TaskRunnable(13, this), 0L);
        }
    }

    /**
     * Called after items changes. A non-empty list shows the grid, and an empty one shows the
     * empty view.
     */
    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            itemList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            itemList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Removing the old views first stops repeated calls from stacking several empty views.
            emptyContainer.removeAllViews();
            View emptyView = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_view, null);
            emptyContainer.addView(emptyView);
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels the dialog only while it is showing, and cancels any running load before the
        // activity goes away.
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
        // Acts only on key-down. Back finishes directly instead of going through onBackPressed,
        // Home goes to AppUtils.goHome, and everything else reaches the superclass.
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
