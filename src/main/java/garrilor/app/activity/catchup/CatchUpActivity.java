/*
 * Shows a two-column landscape grid of Category entries, with an empty-results panel in its place
 * when the list is empty. onCreate applies the window flags, builds the storage and API helpers
 * and sets up the grid. Only after that does it start an ActivityDataLoadTask with this activity,
 * so every field exists before the task runs. refreshEmptyState decides what to show from items
 * alone, so items must already hold the loaded data when it is called. searchWatcher sends typed
 * text to the adapter's filter once an adapter is set, and onDestroy releases the dialog and the
 * storage helper.
 */
package garrilor.app.activity.catchup;

import app.adapter.SearchableListAdapter;
import app.api.ApiClient;
import app.api.AppStorage;
import app.dispatch.ActionDispatcher2;
import app.dispatch.RecyclerViewUtils;
import app.handlers.ActivityDataLoadTask;
import app.handlers.BaseActivity;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener;

import model.Category;

import loading.LoadingDialog;

import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CatchUpActivity extends BaseActivity {

    public LoadingDialog d;

    public ApiClient helper2;
    public AppStorage helper;
    public ArrayList<Category> items;

    public static final int INITIAL_INDEX = 0;
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;
    public SearchableListAdapter adapter = null;

    /**
     * Text typed before an adapter is set is ignored. The filter is built the first time text
     * arrives and belongs to that adapter instance, so a new adapter gets its own filter on the
     * next keystroke.
     */
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) { }
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (adapter != null) {
                if (adapter.filter == null) {
                    adapter.filter = adapter.new ListFilter();
                }
                adapter.filter.filter(charSequence.toString());
                adapter.notifyDataSetChanged();
            }
        }
        @Override
        public void afterTextChanged(Editable editable) { }
    };

    @Override
    public final int getLayoutResource() {
        return garrilor.app.R.layout.activity_showcatch;
    }

    /**
     * Chooses between the grid and the empty panel from items only, not from what the adapter
     * shows after filtering.
     */
    public final void refreshEmptyState() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // On TV, focusing the grid lets D-pad navigation start on the items.
            if (AppUtils.isTv(this)) recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first stops repeated calls from stacking several empty-result views in the
            // container.
            emptyContainer.removeAllViews();
            View v = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(garrilor.app.R.layout.empty_results, null);
            // The search hint in the shared empty layout is hidden for this screen.
            v.findViewById(garrilor.app.R.id.search_hint).setVisibility(View.GONE);
            emptyContainer.addView(v);
        }
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        int bgRes = AppUtils.getBackgroundResource(this);
        findViewById(garrilor.app.R.id.toolbar).setBackgroundResource(bgRes);

        findViewById(garrilor.app.R.id.back_image_c)
                .setOnClickListener(new ActionClickListener(10, this));
        if (AppUtils.isTv(this))
            findViewById(garrilor.app.R.id.back_image_c).setVisibility(View.GONE);

        // These must exist before the load task on the last line of onCreate starts, since that
        // task is handed this activity.
        d = new LoadingDialog(this);
        helper = new AppStorage(this);
        helper2 = new ApiClient(this, new ActionDispatcher2(12, this));
        items = new ArrayList<Category>();

        emptyContainer = (FrameLayout) findViewById(garrilor.app.R.id.empty_container);
        recyclerView = (RecyclerView) findViewById(garrilor.app.R.id.recyclerView);
        GridLayoutManager lLayout = new GridLayoutManager(this, 2);
        lLayout.setSpanCount(2);
        recyclerView.setLayoutManager(lLayout);
        RecyclerViewUtils.configure(recyclerView);
        recyclerView.setHasFixedSize(true);

        new ActivityDataLoadTask(this, 1).execute();
    }

    @Override
    public final void onDestroy() {
        // A dialog that is still showing is cancelled before the activity goes away, so its window
        // is not left behind.
        if (d != null && d.isShowing()) d.cancel();
        if (helper != null) helper.close();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here: back finishes the screen, home goes through
        // AppUtils.goHome, and everything else falls through to the base class.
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
