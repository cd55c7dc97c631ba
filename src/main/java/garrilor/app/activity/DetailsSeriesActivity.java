/*
 * Shows one series: onCreate reads the series extras, binds the views and sets up a horizontal
 * episode list, then loadSeries starts SeriesDetailsTask with a get_series_info request. That
 * request carries seriesId and the username and password from settings. The task needs the views
 * bound first and fills episodeList and seasonList. Once selectedSeasonId is set, loadEpisodes
 * filters episodeList into episodes and shows them. hideLoading clears whichever loading UI is up,
 * onResume redraws the list, and onDestroy closes the dialog and the database.
 */
package garrilor.app.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import C1.Z0_2;
import app.adapter.EpisodeAdapter;
import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.DatabaseHelper;
import app.dialogs.ToastUtils;
import app.dispatch.CallbackHolder;
import app.dispatch2.ComponentDispatcher;
import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.handlers.ViewClickHandler;
import app.loader.SeriesDetailsTask;
import app.model.EpgDay;
import app.model.Episode;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener2;
import device.DeviceType;
import loading.LoadingDialog;

import garrilor.app.R;

/**
 * Series details: SeriesDetailsTask fills the info, the seasons and every episode; the episodes of
 * the chosen season are listed below. Extras series_id, series_name, series_rating, series_cover.
 */
public class DetailsSeriesActivity extends BaseActivity {
    public LinearLayout contentLayout;
    /**
     * The view with id fl_series_loading; hideLoading hides it and drops its children when the
     * player setting is on.
     */
    public FrameLayout playerHolder;
    public TextView titleView, directorView, releaseDateView, genreView, plotView;
    public ImageView favoriteIcon, posterView, star1, star2, star3, star4, star5;
    public DatabaseHelper dbHelper;
    public ApiClient2 settings;
    public LoadingDialog loadingDialog;
    /**
     * selectedSeasonId must be set before loadEpisodes runs; while it is null, no episode matches
     * and the list stays empty.
     */
    public String seriesId, seriesName, seriesCover, seriesRating, trailerId, selectedSeasonId;
    public int themeIconRes;
    public int errorCount;
    /** Every episode of the series; episodes holds those of the selected season. */
    public final ArrayList<Episode> episodeList = new ArrayList<>();
    /**
     * Refilled by loadEpisodes; the adapter is handed this same list instance.
     */
    public final ArrayList<Episode> episodes = new ArrayList<>();
    public final ArrayList<EpgDay> seasonList = new ArrayList<>();
    public final Z0_2 episodeSelector = new Z0_2(10, this);
    public RecyclerView episodeView;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_details_series;
    }

    // Hides the inline loading view or the loading dialog, whichever SeriesDetailsTask showed.
    public static void hideLoading(DetailsSeriesActivity activity) {
        // Boolean.TRUE.equals treats a null setting as false, so a null result falls through to
        // the dialog branch.
        if (Boolean.TRUE.equals(activity.settings.isPlayerEnabled())) {
            activity.playerHolder.setVisibility(View.GONE);
            // Removing the children drops whatever loading view was added to the holder, not only
            // its visibility.
            activity.playerHolder.removeAllViews();
        } else if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        themeIconRes = AppUtils.getBackgroundResource(this);
        // A missing extra gives null here, and seriesId goes into the request unchanged.
        seriesId = getIntent().getStringExtra("series_id");
        seriesName = getIntent().getStringExtra("series_name");
        seriesRating = getIntent().getStringExtra("series_rating");
        seriesCover = getIntent().getStringExtra("series_cover");
        dbHelper = new DatabaseHelper(this);
        settings = new ApiClient2(this);
        loadingDialog = new LoadingDialog(this);
        contentLayout = findViewById(R.id.ll_series_content);
        playerHolder = findViewById(R.id.fl_series_loading);
        titleView = findViewById(R.id.tv_movie_title);
        directorView = findViewById(R.id.tv_director);
        releaseDateView = findViewById(R.id.tv_year);
        genreView = findViewById(R.id.tv_genre);
        plotView = findViewById(R.id.tv_plot);
        posterView = findViewById(R.id.iv_movie_cover);
        favoriteIcon = findViewById(R.id.iv_favourite);
        star1 = findViewById(R.id.iv_star_1);
        star2 = findViewById(R.id.iv_star_2);
        star3 = findViewById(R.id.iv_star_3);
        star4 = findViewById(R.id.iv_star_4);
        star5 = findViewById(R.id.iv_star_5);
        favoriteIcon.setOnClickListener(new ActionClickListener2(3, this));
        findViewById(R.id.linear_trailer).setOnClickListener(new ViewClickHandler(3, this));
        findViewById(R.id.ic_back).setOnClickListener(new ActivityClickHandler(4, this));
        // The hardware back key closes the screen on TV.
        if (AppUtils.isTv(this)) {
            findViewById(R.id.ic_back).setVisibility(View.GONE);
        }
        episodeView = findViewById(R.id.rv_episodes);
        // Horizontal and not reversed, so episodes run left to right in list order.
        episodeView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Called last, so every view the task may write into is already bound.
        loadSeries();
    }

    public final void loadSeries() {
        // When offline only a toast is shown and nothing loads; calling loadSeries again is the
        // only retry.
        if (DeviceType.isOnline(this)) {
            new SeriesDetailsTask(this, new ComponentDispatcher(10, this), ApiClient.buildRequest("get_series_info", "series_id", seriesId, settings.getUsername(), settings.getPassword())).execute();
        } else {
            ToastUtils.show(this, getString(R.string.no_internet), Toast.LENGTH_SHORT);
        }
    }

    // Lists the episodes of selectedSeasonId; a click plays one through episodeSelector.
    public final void loadEpisodes() {
        // Clearing first makes a season switch replace the list instead of appending to it.
        episodes.clear();
        for (Episode episode : episodeList) {
            // Season ids are compared as strings, so "1" and "01" are different seasons.
            if (episode.season.equals(selectedSeasonId)) {
                episodes.add(episode);
            }
        }
        // A new adapter is built for each season rather than notifying the old one; the cover is
        // passed along with the list.
        episodeView.setAdapter(new EpisodeAdapter(this, episodes, seriesCover, new CallbackHolder(7, this)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from the player: redraw the resume marks.
        if (episodeView.getAdapter() != null) {
            episodeView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity goes away would leak its window.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        // The helper opened in onCreate is closed before the activity is torn down.
        dbHelper.close();
        super.onDestroy();
    }
}
