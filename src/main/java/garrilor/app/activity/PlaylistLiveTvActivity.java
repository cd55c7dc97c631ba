/*
 * Browses live TV by category, with a vertical category list beside a paged channel grid. Loading
 * begins from a runnable posted at the end of onCreate. Picking a category cancels the running
 * load, empties the grid and posts another runnable. loadItems starts a load task for the current
 * page and category that reports to a callback. The public fields hold the state these steps
 * share.
 */
package garrilor.app.activity;

import app.dispatch.RecyclerViewUtils;
import app.dispatch.TaskRunnable4;

import app.ui.click.ActionClickListener2;

import app.handlers.PlaylistLiveTvClickListener;
import app.handlers.PlaylistLiveTvPlayerCallbacks;
import app.handlers.PlaylistLiveTvRunnable;
import app.handlers.PlaylistLiveTvScrollListener;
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
import app.adapter.CategoryAdapter;

import app.dialogs.DismissibleDialog;

import app.loader.SeriesLoadTask;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import app.callback.LoadCallback;

import loading.LoadingDialog;

import model.Category;
import model.Channel;

import app.api.ApiClient;

import garrilor.app.R;

import java.util.ArrayList;

public class PlaylistLiveTvActivity extends BaseActivity {
    public static final int ORIENTATION_LANDSCAPE = 0;
    public RecyclerView gridRecycler;
    public RecyclerView categoryRecycler;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public LoadingDialog progressDialog;
    public CategoryAdapter itemAdapter;
    public SelectableListAdapter listAdapter;
    public ApiClient adapter;
    /**
     * Categories for the side list. selectItem and resolveAndPlay index into it by position.
     */
    public ArrayList<Category> items;
    /**
     * Channels shown in the grid; emptied whenever a new category is chosen.
     */
    public ArrayList<Channel> loadedItems;
    public Boolean loading = false;
    /**
     * Page number passed to each load, starting at 1.
     */
    public int page = 1;
    /**
     * Holds the selected category's name, not a numeric id, and stays empty until one is selected.
     */
    public String categoryId = "";
    public int selectedIndex = 0;
    public Boolean pendingFlag = Boolean.FALSE;
    public Boolean refreshFlag = Boolean.FALSE;
    public SeriesLoadTask currentTask;

    @Override
    public final int getLayoutResource() {
        // Uses the same layout as the movie screen, so both look up the same view ids.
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
        findViewById(R.id.btnBack).setOnClickListener(new PlaylistLiveTvClickListener(this, 0));

        if(AppUtils.isTv(this)){
            findViewById(R.id.btnBack).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.live_tv));

        progressBar = findViewById(R.id.progressBar);
        emptyContainer = findViewById(R.id.emptyStateContainer);

        gridRecycler = findViewById(R.id.recyclerView);
        categoryRecycler = findViewById(R.id.recyclerViewSeasons);

        progressDialog = new LoadingDialog(this);
        adapter = new ApiClient(this, new PlaylistLiveTvPlayerCallbacks(this));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // Six columns on TV, five on other devices.
        gridLayoutManager.setSpanCount(AppUtils.isTv(this) ? 6 : 5);
        gridRecycler.setLayoutManager(gridLayoutManager);
        RecyclerViewUtils.configure(gridRecycler);
        gridRecycler.setHasFixedSize(true);
        gridRecycler.addOnScrollListener(new PlaylistLiveTvScrollListener(this, gridLayoutManager));

        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerViewUtils.configure(categoryRecycler);
        categoryRecycler.setHasFixedSize(true);

        findViewById(R.id.btnPrevPage).setOnClickListener(new PlaylistLiveTvClickListener(this, 1));
        findViewById(R.id.btnNextPage).setOnClickListener(new ActionClickListener2(7, this));

        loadedItems = new ArrayList<>();
        items = new ArrayList<>();

        // Posted with no delay, so it runs on the main looper after onCreate returns, when the
        // lists above already exist.
        new Handler().postDelayed(new PlaylistLiveTvRunnable(this, 0), 0L);
    }

    /**
     * Reads page and categoryId at call time and keeps the task so a later category change can
     * cancel it. It does not cancel an earlier task itself.
     */
    public final void loadItems() {
        currentTask = new SeriesLoadTask(this, page, categoryId, new LoadCallback(3, this));
        currentTask.execute();
    }

    /**
     * Clears the container before inflating so views do not stack. Unlike the notifications
     * screen, the retry button stays visible here.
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
     * Positions outside the category list are ignored; for example, with three categories,
     * position 3 changes nothing. listAdapter must already be set, because it is used without a
     * null check.
     */
    public final void selectItem(int position) {
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            categoryId = items.get(position).name;
            listAdapter.setSelectedPosition(position);
            // The previous load is cancelled, with interruption allowed, before the list is
            // cleared and the next load is posted.
            if (currentTask != null) {
                currentTask.cancel(true);
            }
            loading = Boolean.TRUE;
            if (!loadedItems.isEmpty()) {
                loadedItems.clear();
            }
            // The adapter is told about the cleared list at once, so the grid does not keep rows
            // for removed items.
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
            new Handler().postDelayed(new TaskRunnable4(10, this), 0L);
        }
    }

    /**
     * Looks up the category at selectedIndex, which must be in range. A name that requires a PIN
     * opens a dialog with playback callbacks; any other name posts the runnable directly.
     */
    public final void resolveAndPlay() {
        if (AppUtils.requiresPin(items.get(selectedIndex).name)) {
            new DismissibleDialog(
                    this, selectedIndex,
                    new PlaylistLiveTvPlayerCallbacks(this)
            );
        } else {
            new Handler().postDelayed(new PlaylistLiveTvRunnable(this, 1), 0L);
        }
    }

    @Override
    public final void onDestroy() {
        // The loading dialog is dismissed before the activity window goes away, so the dialog's
        // window is not leaked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * Filters the category list by the typed text and does nothing until listAdapter exists.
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
        // Key-down only: back finishes the screen, home goes to the home screen, and other keys
        // fall through.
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
