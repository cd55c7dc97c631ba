/*
 * Searches the kind of content named by the "page" intent extra and lays the results out in a
 * six-column grid. onCreate binds the views and wires the search field's editor action and the
 * search button to FilterSearchListener and ActionClickListener. runSearch picks a loader task by
 * pageType and hands it the current query text and a result callback. showResults switches between
 * the result list and a panel that holds an inflated placeholder layout. Back and home keys are
 * intercepted.
 */
package garrilor.app.activity;

import app.dispatch.RecyclerViewUtils;

import app.dispatch2.ComponentDispatcher;

import app.callback.CallbackDispatcher;
import app.dialog.CipherTaskHandler;

import app.handlers.BaseActivity;
import app.handlers.FilterSearchListener;

import app.loader.MovieSearchTask;
import app.loader.SeriesSearchTask;
import app.loader.SearchLoadTask;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import app.ui.click.MultiActionClickListener;
import app.ui.click.ActionClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garrilor.app.R;

public class SearchActivity extends BaseActivity {
    public EditText etSearch;
    public FrameLayout llAdNative;
    /**
     * This is read once from the "page" extra in onCreate. If the extra is missing it stays null,
     * and switching on a null String in runSearch throws a NullPointerException.
     */
    public String pageType;
    public ProgressBar pbLoading;
    public RecyclerView rvVideos;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_search;
    }

    public static final int defaultFlag = 0;

    public final void runSearch() {
        // Live and LivePlaylist share SeriesSearchTask, and Movie and MoviePlaylist share
        // MovieSearchTask; each pair differs only in the boolean, which is true for the playlist
        // variant. Series uses SearchLoadTask, which takes no flag, and an unknown page type does
        // nothing. The query text is read when the task is built.
        switch (this.pageType) {
            case "Live":
                new SeriesSearchTask(this, false, this.etSearch.getText().toString(), new CallbackDispatcher(7, this)).execute(new String[0]);
                return;
            case "Movie":
                new MovieSearchTask(this, false, this.etSearch.getText().toString(), new CipherTaskHandler(6, this)).execute(new String[0]);
                return;
            case "Series":
                new SearchLoadTask(this, this.etSearch.getText().toString(), new ComponentDispatcher(9, this)).execute(new String[0]);
                return;
            case "LivePlaylist":
                new SeriesSearchTask(this, true, this.etSearch.getText().toString(), new CallbackDispatcher(7, this)).execute(new String[0]);
                return;
            case "MoviePlaylist":
                new MovieSearchTask(this, true, this.etSearch.getText().toString(), new CipherTaskHandler(6, this)).execute(new String[0]);
                return;
            default:
                return;
        }
    }

    /**
     * Only Boolean.FALSE shows the list and hides the panel; true or null hides the list and shows
     * the panel instead.
     */
    public final void showResults(Boolean bool) {
        if (Boolean.FALSE.equals(bool)) {
            this.rvVideos.setVisibility(View.VISIBLE);
            this.llAdNative.setVisibility(View.GONE);
            return;
        }
        this.rvVideos.setVisibility(View.GONE);
        this.llAdNative.setVisibility(View.VISIBLE);
        // The panel is cleared first so that repeated calls leave a single inflated layout in it
        // rather than a stack of them.
        this.llAdNative.removeAllViews();

        View inflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.native_ad_layout_shimmer, null);
        // The shimmer container inside the inflated layout is hidden, so the panel shows the
        // layout without it.
        inflate.findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
        this.llAdNative.addView(inflate);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        findViewById(R.id.rlroot).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.btnWatchHistory).setOnClickListener(new MultiActionClickListener(7, this));
        if (AppUtils.isTv(this)) {
            findViewById(R.id.btnWatchHistory).setVisibility(View.GONE);
        }
        this.pageType = getIntent().getStringExtra("page");
        this.pbLoading = (ProgressBar) findViewById(R.id.pbLoading);
        this.llAdNative = (FrameLayout) findViewById(R.id.llAdNative);
        this.rvVideos = (RecyclerView) findViewById(R.id.rvVideos);
        // The span count of 1 is replaced at once by 6, so results are laid out six per row.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setSpanCount(6);
        this.rvVideos.setLayoutManager(manager);
        RecyclerViewUtils.configure(this.rvVideos);
        this.rvVideos.setHasFixedSize(true);
        this.etSearch = (EditText) findViewById(R.id.etSearch);
        this.etSearch.setOnEditorActionListener(new FilterSearchListener(this, 2));
        // On TV the search field takes focus at start, so typing can begin without first moving
        // focus to it.
        if (AppUtils.isTv(this)) {
            this.etSearch.requestFocus();
        }
        findViewById(R.id.btnSearch).setOnClickListener(new ActionClickListener(8, this));
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Raw constants are used here: action 0 is ACTION_DOWN, key 4 is KEYCODE_BACK and key 3 is
        // KEYCODE_HOME. Back goes through onBackPressed rather than finish, and any other key
        // falls through to the base class.
        if (keyEvent.getAction() == 0) {
            if (i == 4) {
                onBackPressed();
                return true;
            } else if (i == 3) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }
}
