/*
 * Shows series cards in a paged grid next to a selectable category list, loading the cards in the
 * background for the chosen category. onCreate wires the views and an ApiClient, then posts a
 * DispatchRunnable so the first work runs after creation finishes. selectCategory owns the shared
 * state: it records the index and id, cancels any running load, empties the card list, maps the id
 * to a categoryType, and posts a LoadSeriesRunnable. loadSeries snapshots sourceType, categoryId
 * and categoryType into a new SeriesLoadTask2. updateEmptyState shows either the grid or a
 * placeholder depending on whether entries holds anything.
 */
package garrilor.app.activity;

import app.holder.ActivityHolder;

import C1.Z0_2;
import app.dispatch.DispatchRunnable;
import app.dispatch.DispatchingAction;
import app.dispatch.RecyclerViewUtils;
import app.dispatch.TaskRunnable4;

import media.codec.LoadSeriesRunnable;

import app.ui.click.ActionClickListener2;
import app.ui.click.BackClickListener;

import app.handlers.BaseActivity;
import app.handlers.SeriesScrollListener;
import app.handlers.ViewClickHandler;

import android.content.pm.ActivityInfo;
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

import app.adapter.ChannelCardAdapter;
import app.adapter.SelectableListAdapter;

import app.loader.SeriesLoadTask2;

import app.dialogs.DismissibleDialog;

import app.api.ApiClient;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import model.Category;
import app.model.CardItem;

import loading.LoadingDialog;

import garrilor.app.R;

import java.util.ArrayList;

public class SeriesActivity extends BaseActivity {

    /**
     * Grid adapter. It may still be null when a category is selected, so that path checks it
     * before notifying.
     */
    public ChannelCardAdapter adapter;

    /**
     * Category list adapter. selectCategory calls it without a null check, so it must be assigned
     * before any category is selected.
     */
    public SelectableListAdapter seriesAdapter;

    public LoadingDialog progressDialog;

    public RecyclerView gridView;
    public RecyclerView episodeList;

    /**
     * Cards for the current category. The list is cleared on each category switch, and its
     * emptiness decides whether the grid or the placeholder is shown.
     */
    public ArrayList<CardItem> entries;
    /**
     * Categories indexed by selectedIndex. Each item's id selects the categoryType and its name
     * decides whether playOrPrompt asks for a PIN.
     */
    public ArrayList<Category> seriesItems;

    public FrameLayout emptyContainer;
    public ProgressBar progressBar;

    public ApiClient pageLoader;

    /**
     * The most recent load task. It is cancelled on a category switch and in onDestroy, so only
     * one load is meant to run at a time.
     */
    public SeriesLoadTask2 loadTask;

    public static final int INITIAL_STATE = 0;

    public Boolean loading = false;
    public Boolean sortDescending = false;
    public Boolean showEmpty = false;

    /**
     * These defaults go into the first SeriesLoadTask2 unless selectCategory runs first.
     * selectedIndex starts at 1, so playOrPrompt before any selection needs seriesItems to hold at
     * least two items.
     */
    public int sourceType = 1;
    public String categoryId = "0";
    public int categoryType = INITIAL_STATE;
    public int selectedIndex = 1;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_series;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        TextView title = findViewById(R.id.series_title);
        title.setText(getString(R.string.series));

        findViewById(R.id.login_screen_layout).setBackgroundResource(AppUtils.getBackgroundResource(this));

        findViewById(R.id.ic_back).setOnClickListener(new BackClickListener(4, this));

        // On TV the back icon is hidden but keeps its listener, so the remote's back key is the
        // way out.
        if (AppUtils.isTv(this)) {
            findViewById(R.id.ic_back).setVisibility(View.GONE);
        }

        progressBar = findViewById(R.id.progress_bar);
        emptyContainer = findViewById(R.id.container);

        gridView = findViewById(R.id.grid);
        episodeList = findViewById(R.id.list);

        progressDialog = new LoadingDialog(this);
        pageLoader = new ApiClient(this, new DispatchingAction(13, this));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // Six columns on TV and five otherwise. The span count given to the constructor is
        // replaced here.
        layoutManager.setSpanCount(AppUtils.isTv(this) ? 6 : 5);

        gridView.setLayoutManager(layoutManager);
        RecyclerViewUtils.configure(gridView);
        gridView.setHasFixedSize(true);

        // The scroll listener receives the same layout manager the grid uses, so it reads
        // positions from the grid's actual layout.
        gridView.addOnScrollListener(new SeriesScrollListener(this, layoutManager));

        // Orientation 1 is vertical and not reversed, so categories stack top to bottom.
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this, 1, false);
        episodeList.setLayoutManager(listLayoutManager);
        RecyclerViewUtils.configure(episodeList);
        episodeList.setHasFixedSize(true);

        findViewById(R.id.filter_button).setOnClickListener(new ActionClickListener2(8, this));
        findViewById(R.id.sort_button).setOnClickListener(new ViewClickHandler(7, this));

        entries = new ArrayList<>();
        seriesItems = new ArrayList<>();

        // A zero delay still defers the start runnable to a later pass of the main looper, after
        // onCreate has returned and the views are attached.
        new Handler().postDelayed(new DispatchRunnable(14, this), 0);
    }

    public final void selectCategory(int index) {
        // Out-of-range indexes are ignored with no state change. For example, index 5 with five
        // categories returns early.
        if (index < 0 || index >= seriesItems.size()) return;

        selectedIndex = index;
        categoryId = seriesItems.get(index).id;
        seriesAdapter.setSelectedPosition(index);

        // cancel(true) stops the previous category's task, so its results are not mixed with the
        // new category's.
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        loading = true;

        // The list is cleared and the adapter notified before the new load, so the grid empties at
        // once instead of showing the old category's cards.
        if (!entries.isEmpty()) {
            entries.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        String code = seriesItems.get(index).id;
        // Only the ids "01", "02" and "03" get types 1 to 3. For example, "02" gives 2, while "0"
        // or "15" falls back to INITIAL_STATE (0).
        switch (code) {
            case "01":
                categoryType = 1;
                break;
            case "02":
                categoryType = 2;
                break;
            case "03":
                categoryType = 3;
                break;
            default:
                categoryType = INITIAL_STATE;
                break;
        }

        new Handler().postDelayed(new LoadSeriesRunnable(8, this), 0);
    }

    public final void loadSeries() {
        // Reads the fields at call time, so the task uses whatever category selectCategory stored
        // last. Replacing loadTask makes later cancels target this task.
        loadTask = new SeriesLoadTask2(this, sourceType, categoryId, categoryType, new ActivityHolder(6, this));
        loadTask.execute();
    }

    public final void updateEmptyState() {
        if (!entries.isEmpty()) {
            gridView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old views are removed first so repeated calls leave exactly one placeholder in the
            // container.
            emptyContainer.removeAllViews();
            View empty = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.row_empty, null);
            emptyContainer.addView(empty);
        }
    }

    public final void playOrPrompt() {
        // The PIN check uses the name of the category at selectedIndex. A match opens a dialog
        // given that index, and otherwise the action is posted directly.
        if (AppUtils.requiresPin(seriesItems.get(selectedIndex).name)) {
            new DismissibleDialog(this, selectedIndex, new Z0_2(16, this));
        } else {
            new Handler().postDelayed(new TaskRunnable4(12, this), 0);
        }
    }

    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Guarded because the watcher can fire before the category adapter exists. The full
            // current text is passed as the filter constraint on each change.
            if (seriesAdapter != null) {
                seriesAdapter.getFilter().filter(s.toString());
                seriesAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public final void onDestroy() {
        // The loading dialog is cancelled only if it is showing, and the load task is cancelled
        // before super.onDestroy, so neither outlives the activity.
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
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back finishes this screen directly, with no prompt.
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
