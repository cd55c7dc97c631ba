/*
 * Browses movies by category, with a vertical category list beside a paged movie-card grid. The
 * first load starts from a runnable posted at the end of onCreate. Choosing a category cancels the
 * current load task, empties the grid and posts another runnable. loadItems starts a movie load
 * for the current page and category, and its results go to a dispatcher. The public fields carry
 * the screen's state between these steps.
 */
package garrilor.app.activity;

import app.dispatch.TaskRunnable;
import C1.Z0_2;
import app.dispatch.TaskRunnable3;
import app.dispatch.TaskRunnable5;
import app.dispatch.ActionDispatcher2;
import app.dispatch.RecyclerViewUtils;

import app.ui.click.ViewClickListener;

import app.handlers.PlaylistMovieClickListener;
import app.handlers.PlaylistMovieScrollListener;
import app.handlers.BaseActivity;

import android.content.Context;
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
import app.adapter.MovieCardAdapter;

import app.dispatch2.ComponentDispatcher;

import app.dialogs.DismissibleDialog;

import app.loader.PlaylistMovieLoadTask;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import loading.LoadingDialog;

import model.Category;
import model.Movie;

import app.api.ApiClient;

import garrilor.app.R;

import java.util.ArrayList;

public class PlaylistMovieActivity extends BaseActivity {
    public static final int ORIENTATION_LANDSCAPE = 0;
    public RecyclerView gridRecycler;
    public RecyclerView categoryRecycler;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public LoadingDialog progressDialog;
    public MovieCardAdapter itemAdapter;
    public SelectableListAdapter listAdapter;
    public ApiClient adapter;
    /**
     * Categories for the side list, indexed by position in selectItem and resolveAndPlay.
     */
    public ArrayList<Category> items;
    /**
     * Movies shown in the grid; cleared whenever a different category is picked.
     */
    public ArrayList<Movie> loadedItems;
    public Boolean loading = false;
    /**
     * Page number handed to each load, starting at 1.
     */
    public int page = 1;
    /**
     * Stores the chosen category's name rather than a numeric id, and stays empty until a category
     * is chosen.
     */
    public String categoryId = "";
    public int selectedIndex = 0;
    public Boolean pendingFlag = Boolean.FALSE;
    public Boolean refreshFlag = Boolean.FALSE;
    public PlaylistMovieLoadTask currentTask;

    @Override
    public final int getLayoutResource() {
        // Same layout as the live TV screen, so the view ids looked up below exist in both.
        return R.layout.activity_playlist_vod;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ORIENTATION_LANDSCAPE);

        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        findViewById(R.id.backgroundOverlay).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.btnBack).setOnClickListener(new PlaylistMovieClickListener(this, 0));

        if(AppUtils.isTv(this)){
            findViewById(R.id.btnBack).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.vod));

        progressBar = findViewById(R.id.progressBar);
        emptyContainer = findViewById(R.id.emptyStateContainer);

        gridRecycler = findViewById(R.id.recyclerView);
        categoryRecycler = findViewById(R.id.recyclerViewSeasons);

        progressDialog = new LoadingDialog(this);
        adapter = new ApiClient(this, new ActionDispatcher2(10, this));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // The grid has six columns on TV and five on other devices.
        gridLayoutManager.setSpanCount(AppUtils.isTv(this) ? 6 : 5);
        gridRecycler.setLayoutManager(gridLayoutManager);
        RecyclerViewUtils.configure(gridRecycler);
        gridRecycler.setHasFixedSize(true);
        gridRecycler.addOnScrollListener(new PlaylistMovieScrollListener(this, gridLayoutManager));

        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerViewUtils.configure(categoryRecycler);
        categoryRecycler.setHasFixedSize(true);

        findViewById(R.id.btnPrevPage).setOnClickListener(new PlaylistMovieClickListener(this, 1));
        findViewById(R.id.btnNextPage).setOnClickListener(new ViewClickListener(9, this));

        loadedItems = new ArrayList<>();
        items = new ArrayList<>();

        // A zero delay still defers the runnable until onCreate has returned, so both lists are
        // allocated by then.
        new Handler().postDelayed(new TaskRunnable3(20, this), 0L);
    }

    /**
     * Uses whatever page and categoryId hold when called, and stores the task so a category switch
     * can cancel it. Any task already running is left alone here.
     */
    public final void loadItems() {
        currentTask = new PlaylistMovieLoadTask(this, page, categoryId, new ComponentDispatcher(8, this));
        currentTask.execute();
    }

    /**
     * Empties the container before adding the inflated view, so repeated calls leave a single
     * empty view, and its retry button stays visible.
     */
    public final void updateEmptyState() {
        if (loadedItems.isEmpty()) {
            gridRecycler.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View emptyView = inflater.inflate(R.layout.fragment_no_content, null);
            emptyContainer.addView(emptyView);
        } else {
            gridRecycler.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Out-of-range positions do nothing; with five categories, positions -1 and 5 are both
     * ignored. listAdapter has to be non-null by now, since it is dereferenced directly.
     */
    public final void selectItem(int position) {
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            categoryId = items.get(position).name;
            listAdapter.setSelectedPosition(position);
            // Cancels the old load, allowing interruption, before the movie list is cleared and a
            // new load is posted.
            if (currentTask != null) {
                currentTask.cancel(true);
            }
            loading = Boolean.TRUE;
            if (!loadedItems.isEmpty()) {
                loadedItems.clear();
            }
            // Notifying right after the clear keeps the grid from holding rows for movies that are
            // gone.
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
            new Handler().postDelayed(new TaskRunnable5(6, this), 0L);
        }
    }

    /**
     * selectedIndex must point inside the category list. A category whose name needs a PIN opens a
     * dialog; otherwise the runnable is posted straight away.
     */
    public final void resolveAndPlay() {
        if (AppUtils.requiresPin(items.get(selectedIndex).name)) {
            new DismissibleDialog(
                    this, selectedIndex,
                    new Z0_2(15, this)
            );
        } else {
            new Handler().postDelayed(new TaskRunnable(16, this), 0L);
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels a visible loading dialog before teardown, so its window does not outlive the
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * Applies the typed text as a filter on the category list and is a no-op before listAdapter is
     * created.
     */
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (listAdapter != null) {
                listAdapter.getFilter().filter(s.toString());
                listAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts to key-down only. Back closes the screen, home hands off to the home-screen
        // helper, and the rest go to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
