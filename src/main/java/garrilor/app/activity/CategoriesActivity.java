/*
 * Lists categories in a two-column grid, with a fallback to an empty-state view. `onCreate` sets
 * up the window, a loading dialog, `AppStorage`, the settings client and an `ApiClient`, then
 * creates an empty category list and the grid. Only after all of that does it start
 * `ActivityDataLoadTask` kind 0. `updateEmptyState` shows either the grid or the container, based
 * on whether `categories` is empty. `SearchTextWatcher` filters `searchAdapter` once that adapter
 * has been assigned. The public fields are the state shared with the helper classes that take this
 * activity.
 */
package garrilor.app.activity;

import C1.Z0_2;
import app.dispatch.RecyclerViewUtils;
import app.adapter.SearchableListAdapter;
import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.AppStorage;
import app.handlers.ActivityClickHandler;
import app.handlers.ActivityDataLoadTask;
import app.handlers.BaseActivity;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import model.Category;
import loading.LoadingDialog;
import garrilor.app.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CategoriesActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Starts empty in `onCreate`. `updateEmptyState` reads it, so it must not be null when that
     * method runs.
     */
    public ArrayList<Category> categories;
    public ApiClient categoryLoader;
    public AppStorage categoryController;
    public ApiClient2 settings;
    public LoadingDialog progressDialog;
    /**
     * The watcher does nothing while `searchAdapter` is still null.
     */
    public final SearchTextWatcher searchWatcher = new SearchTextWatcher();

    public RecyclerView categoryList;
    public SearchableListAdapter searchAdapter;
    public FrameLayout container;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_categories;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(0);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        findViewById(R.id.play_bg).setBackgroundResource(AppUtils.getBackgroundResource(this));

        findViewById(R.id.back_button).setOnClickListener(new ActivityClickHandler(1, this));
        if (AppUtils.isTv(this)) findViewById(R.id.back_button).setVisibility(View.GONE);

        progressDialog = new LoadingDialog(this);
        categoryController = new AppStorage(this);
        settings = new ApiClient2(this);
        // Load results arrive through C1.Z0_2 kind 9 on this activity.
        categoryLoader = new ApiClient(this, new Z0_2(9, this));
        categories = new ArrayList<>();

        container = (FrameLayout) findViewById(R.id.container);
        categoryList = (RecyclerView) findViewById(R.id.categories_grid_view);

        // The span count of 2 is passed to the constructor and set again on the next line, giving
        // two columns.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanCount(2);
        categoryList.setLayoutManager(manager);
        RecyclerViewUtils.configure(categoryList);
        // Tells the `RecyclerView` that changes to its items do not change its own size.
        categoryList.setHasFixedSize(true);

        // Runs last, so every field above is already assigned when loading begins.
        new ActivityDataLoadTask(this, 0).execute();
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // cancelled first.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        if (categoryController != null) categoryController.close();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if(event.getAction()== 0){
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            else if(keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void updateEmptyState() {
        if (categories.isEmpty()) {
            categoryList.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated empty-state calls from stacking several empty views.
            container.removeAllViews();

            // "layout_inflater" is the value of `Context.LAYOUT_INFLATER_SERVICE`. The layout is
            // inflated with no parent and then added below.
            View layout = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.empty_container, null);
            // The lock text inside the empty layout is hidden for this screen.
            layout.findViewById(R.id.empty_text_lock).setVisibility(View.GONE);
            container.addView(layout);
        }
        else {
            categoryList.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            // On TV, focus moves to the grid so the D-pad can move across its items.
            if (AppUtils.isTv(this)) categoryList.requestFocus();
        }
    }

    private class SearchTextWatcher implements TextWatcher {
        SearchTextWatcher() {
        }
        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }
        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (searchAdapter != null) {
                // The adapter's filter is created lazily on the first text change, as an inner
                // instance tied to that adapter.
                if (searchAdapter.filter == null) searchAdapter.filter = (searchAdapter.new ListFilter());
                searchAdapter.filter.filter(charSequence.toString());
                // Each keystroke filters on the full current text, not just the changed
                // characters.
                searchAdapter.notifyDataSetChanged();
            }
        }
        @Override
        public final void afterTextChanged(Editable editable) {
        }
    }
}
