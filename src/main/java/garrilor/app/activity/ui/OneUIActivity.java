/*
 * Builds the One UI home: a tile per section with state icon, last-updated date and item count,
 * and a row of navigation buttons handled by one onClick. A section counts as loaded when
 * ApiClient2.getItems returns a non-empty list for its key. While a section is empty, its button
 * starts the matching load task instead of opening the section. onCreate sets every view field
 * before the first updateState call and starts the re-login only when online. The One UI callbacks
 * read the progress fields and handlers; onDestroy closes the storage and database helpers.
 */
package garrilor.app.activity.ui;

import media.codec.FlagHelper;

import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.AppStorage;
import app.api.DatabaseHelper;
import app.dialog.CipherTaskHandler;
import app.dialogs.DialogHelper;
import app.dialogs.ToastUtils;
import app.dispatch.CallbackHolder;
import app.dispatch.DispatchingAction;
import app.handlers.BaseActivity;
import app.handlers.ThemeLongClickListener;
import app.handlers.ToggleLongClickListener;
import app.loader.MovieLoadTask2;
import app.loader.SeriesLoadTask3;
import app.loader.TvLoadTask;
import app.loader.XtreamLoginTask;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.callbacks.ConfirmLongClickListener;
import app.ui.callbacks.MultiTaskRunnable;
import app.ui.callbacks.OneUITask;

import C1.s1_2;

import config.AppConstants;

import device.DeviceType;

import loading.LoadingDialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import garrilor.app.R;
import garrilor.app.activity.CategoriesActivity;
import garrilor.app.activity.DownloadActivity;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.MultipleScreenActivity;
import garrilor.app.activity.NotificationsActivity;
import garrilor.app.activity.ProfileActivity;
import garrilor.app.activity.RadioActivity;
import garrilor.app.activity.SeriesActivity;
import garrilor.app.activity.catchup.CatchUpActivity;
import garrilor.app.activity.setting.SettingActivity;

/**
 * Home screen of the One UI theme: live TV (TV_KEY), movies (MOVIE_KEY) and series (SERIES_KEY) with their
 * last-updated date and item count. The OneUi callbacks drive bar C for live TV, A for movies and
 * B for series through the public fields, on the main thread.
 */
public class OneUIActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_PAGE = 0;

    /**
     * Created in onCreate. Section lists, login state and account settings are read through this
     * client.
     */
    public ApiClient2 apiClient;
    public AppStorage storage;
    /**
     * Closed in onDestroy; logout also receives it from the permission button.
     */
    public DatabaseHelper dbHelper;
    public LoadingDialog progressDialog;
    public TextView tvDateText, movieDateText, seriesDateText, liveCountText, movieCountText, seriesCountText;
    public ImageView tvIcon, movieIcon, seriesIcon;
    public ProgressBar progressBarA, progressBarB, progressBarC;
    /**
     * One Handler per bar, each built with the activity on the main looper, so each bar's posted
     * steps queue apart from the others.
     */
    public final Handler handlerA = new Handler();
    public final Handler handlerB = new Handler();
    public final Handler handlerC = new Handler();
    /**
     * Current fill of each bar. The sign-in live TV run resets progressC to 0 and draws it before
     * posting its first step.
     */
    public int progressA = 0, progressB = 0, progressC = 0;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_one_ui;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        findViewById(R.id.div_outer).setBackgroundResource(AppUtils.getBackgroundResource(this));

        // The helpers are created before the view lookups and the updateState calls, because
        // updateState reads apiClient and storage.
        apiClient = new ApiClient2(this);
        storage = new AppStorage(this);
        dbHelper = new DatabaseHelper(this);
        progressDialog = new LoadingDialog(this);
        tvDateText = findViewById(R.id.text_tv_updated);
        movieDateText = findViewById(R.id.text_movie_updated);
        seriesDateText = findViewById(R.id.text_series_updated);
        liveCountText = findViewById(R.id.text_count_live);
        movieCountText = findViewById(R.id.text_count_movie);
        seriesCountText = findViewById(R.id.text_count_series);
        tvIcon = findViewById(R.id.icon_tv_updated);
        movieIcon = findViewById(R.id.icon_movie_updated);
        seriesIcon = findViewById(R.id.icon_series_updated);
        progressBarC = findViewById(R.id.progress_tv);
        progressBarA = findViewById(R.id.progress_movie);
        progressBarB = findViewById(R.id.progress_series);
        ((TextView) findViewById(R.id.text_date)).setText(new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime()));

        // All fifteen buttons share this activity as their listener, and onClick tells them apart
        // by view id. A new button needs both an entry here and a case there.
        for (int id : new int[]{R.id.btn_live, R.id.btn_movie, R.id.btn_series, R.id.btn_cat_live, R.id.btn_catchup,
                R.id.btn_multiple, R.id.btn_radio, R.id.btn_download, R.id.btn_favorite, R.id.btn_profile,
                R.id.btn_setting, R.id.btn_permission, R.id.btn_update_live, R.id.btn_update_movie, R.id.btn_update_series}) {
            findViewById(id).setOnClickListener(this);
        }
        if (!apiClient.isDownloadEnabled()) {
            findViewById(R.id.btn_download).setVisibility(View.GONE);
        }
        // Only an explicit FALSE hides radio; a null result leaves the button visible.
        if (Boolean.FALSE.equals(apiClient.isRadioEnabled())) {
            findViewById(R.id.btn_radio).setVisibility(View.GONE);
        }
        // Live TV, movies and series each get their own long-click listener, set after the click
        // listeners above.
        findViewById(R.id.btn_live).setOnLongClickListener(new ThemeLongClickListener(this, 2));
        findViewById(R.id.btn_movie).setOnLongClickListener(new ToggleLongClickListener(this, 3));
        findViewById(R.id.btn_series).setOnLongClickListener(new ConfirmLongClickListener(this, 2));

        // Each tile's first state comes from whether its stored list is empty. Passing true shows
        // the updating views of empty sections and hides those of loaded ones.
        updateState(apiClient.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, true);
        updateState(apiClient.getItems(AppConstants.MOVIE_KEY).isEmpty(), AppConstants.MOVIE_KEY, true);
        updateState(apiClient.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, true);

        if (apiClient.isLoggedIn()) {
            ((TextView) findViewById(R.id.text_active_conn)).setText(getString(R.string.connections) + " " + apiClient.getActiveConnections());
            ((TextView) findViewById(R.id.text_expire_date)).setText(getString(R.string.expire_date) + " " + AppUtils.formatExpiry(apiClient.prefs.getString("exp_date", "0")));
        }
        // Signs in again when online, so the stored account and expiry stay current.
        if (DeviceType.isOnline(this)) {
            new XtreamLoginTask(new CipherTaskHandler(8, this), apiClient.getServerUrl(), ApiClient.createAccount(apiClient.getUsername(), apiClient.getPassword())).execute();
        }
        // Live TV loaded at sign-in: the bar runs once to full.
        if (FlagHelper.checkFlag(AppConstants.tvLoadFlag, "1", Boolean.TRUE)) {
            // The flag is a static field, so it is cleared before the run. A later onCreate, such
            // as the one after recreate in onResume, then does not replay the bar.
            AppConstants.tvLoadFlag = "0";
            progressBarC.setVisibility(View.VISIBLE);
            progressC = 0;
            progressBarC.setProgress(progressC);
            // The first step is posted after 10 ms on handlerC, the live TV bar's handler,
            // starting from the 0 set just above.
            handlerC.postDelayed(new MultiTaskRunnable(4, this), 10);
        }
        // On a TV the live button takes focus so that D-pad navigation has a starting point.
        if (AppUtils.isTv(this)) {
            findViewById(R.id.btn_live).requestFocus();
        }
    }

    /**
     * Shows a section's state: empty (TRUE) gives the pending icon, no date and, with toggleViews,
     * its updating views; loaded gives the date of the last load. The item count is read again.
     */
    public final void updateState(Boolean empty, String key, boolean toggleViews) {
        // Boolean.TRUE.equals treats a null flag like false, so a null shows the section as
        // loaded.
        boolean pending = Boolean.TRUE.equals(empty);
        int icon = pending ? R.drawable.info_icon : R.drawable.tv_icon_base;
        int visibility = pending ? View.VISIBLE : View.GONE;
        // The date is derived from the stored list only for a loaded section. A pending section
        // shows an empty string.
        String date = pending ? "" : "Last updated: " + AppUtils.formatDate(apiClient.getItems(key));
        // A key matching none of the three constants changes no view.
        if (key.equals(AppConstants.TV_KEY)) {
            tvIcon.setImageResource(icon);
            tvDateText.setText(date);
            // The count comes from the stored total and falls back to 0 when never saved. It is
            // written even while the section is pending.
            liveCountText.setText(AppUtils.formatCount(storage.prefs.getInt("live_size_all", 0)));
            // The live TV key switches four containers, while movies and series switch one each.
            if (toggleViews) {
                findViewById(R.id.progressbar_containerA).setVisibility(visibility);
                findViewById(R.id.progressbar_containerB).setVisibility(visibility);
                findViewById(R.id.progressbar_containerC).setVisibility(visibility);
                findViewById(R.id.progressbar_containerlla).setVisibility(visibility);
            }
        } else if (key.equals(AppConstants.MOVIE_KEY)) {
            movieIcon.setImageResource(icon);
            movieDateText.setText(date);
            movieCountText.setText(AppUtils.formatCount(storage.prefs.getInt("movie_size_all", 0)));
            if (toggleViews) findViewById(R.id.progressbar_containerE).setVisibility(visibility);
        } else if (key.equals(AppConstants.SERIES_KEY)) {
            seriesIcon.setImageResource(icon);
            seriesDateText.setText(date);
            seriesCountText.setText(AppUtils.formatCount(storage.prefs.getInt("series_size_all", 0)));
            if (toggleViews) findViewById(R.id.progressbar_containerD).setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_live:
                // An empty section starts its load instead of opening. The section screen opens
                // only on a later press, once its list is non-empty.
                if (apiClient.getItems(AppConstants.TV_KEY).isEmpty()) refreshLiveTv();
                else startActivity(new Intent(this, LiveTvActivity.class));
                break;
            case R.id.btn_movie:
                if (apiClient.getItems(AppConstants.MOVIE_KEY).isEmpty()) refreshMovies();
                else startActivity(new Intent(this, MovieActivity.class));
                break;
            case R.id.btn_series:
                if (apiClient.getItems(AppConstants.SERIES_KEY).isEmpty()) refreshSeries();
                else startActivity(new Intent(this, SeriesActivity.class));
                break;
            case R.id.btn_cat_live:
                // These four screens open only once live TV is loaded, checked through
                // ensureTvContent.
                if (ensureTvContent()) startActivity(new Intent(this, CategoriesActivity.class));
                break;
            case R.id.btn_catchup:
                if (ensureTvContent()) startActivity(new Intent(this, CatchUpActivity.class));
                break;
            case R.id.btn_multiple:
                if (ensureTvContent()) startActivity(new Intent(this, MultipleScreenActivity.class));
                break;
            case R.id.btn_radio:
                if (ensureTvContent()) startActivity(new Intent(this, RadioActivity.class));
                break;
            case R.id.btn_download:
                // Download, favourites (which opens NotificationsActivity), profile and settings
                // open without any data check.
                startActivity(new Intent(this, DownloadActivity.class));
                break;
            case R.id.btn_favorite:
                startActivity(new Intent(this, NotificationsActivity.class));
                break;
            case R.id.btn_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.btn_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btn_permission:
                // The lambda captures this activity, apiClient and dbHelper and passes them to
                // CallbackHolder.logout when the prompt runs it.
                DialogHelper.showPermissionPrompt(this, () -> CallbackHolder.logout(this, apiClient, dbHelper));
                break;
            // With data, a reload is confirmed first; without, it starts at once.
            case R.id.btn_update_live:
                if (!apiClient.getItems(AppConstants.TV_KEY).isEmpty()) DialogHelper.showDownloadPrompt(this, AppConstants.TV_KEY, new s1_2(25, this));
                else refreshLiveTv();
                break;
            case R.id.btn_update_movie:
                if (!apiClient.getItems(AppConstants.MOVIE_KEY).isEmpty()) DialogHelper.showDownloadPrompt(this, AppConstants.MOVIE_KEY, new DispatchingAction(20, this));
                else refreshMovies();
                break;
            case R.id.btn_update_series:
                if (!apiClient.getItems(AppConstants.SERIES_KEY).isEmpty()) DialogHelper.showDownloadPrompt(this, AppConstants.SERIES_KEY, new OneUITask(this, 0));
                else refreshSeries();
                break;
        }
    }

    /** True when live TV is loaded; otherwise the alert offers to load it and this returns false. */
    public final boolean ensureTvContent() {
        if (!apiClient.getItems(AppConstants.TV_KEY).isEmpty()) return true;
        // The requested screen is not opened after the alert, so it takes another press once live
        // TV has loaded.
        DialogHelper.showAlert(this, new OneUITask(this, 1));
        return false;
    }

    /** Loads run only when online; offline the bar hides and a toast says so. */
    public final void refreshLiveTv() {
        // The check happens at press time. A load started online is left to TvLoadTask and its
        // callback.
        if (DeviceType.isOnline(this)) {
            new TvLoadTask(this, new OneUiPrimaryCallback(this)).execute();
        } else {
            // Offline only the live TV bar (C) is hidden; progressC keeps its value.
            progressBarC.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.error_load), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same pattern for movies: MovieLoadTask2 reports to OneUiSecondaryCallback, and offline the
     * movie bar (A) is hidden.
     */
    public final void refreshMovies() {
        if (DeviceType.isOnline(this)) {
            new MovieLoadTask2(this, new OneUiSecondaryCallback(this)).execute();
        } else {
            progressBarA.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.error_load), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same pattern for series: SeriesLoadTask3 reports to OneUiTertiaryCallback, and offline the
     * series bar (B) is hidden.
     */
    public final void refreshSeries() {
        if (DeviceType.isOnline(this)) {
            new SeriesLoadTask3(this, new OneUiTertiaryCallback(this)).execute();
        } else {
            progressBarB.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.error_load), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void onResume() {
        // A theme change in the settings rebuilds the home once.
        if (Boolean.TRUE.equals(AppConstants.needsRecreate)) {
            // The flag is cleared before recreate so that the rebuilt activity's onResume does not
            // recreate again.
            AppConstants.needsRecreate = Boolean.FALSE;
            recreate();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Close failures are only printed, so super.onDestroy is still reached.
        try {
            storage.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on key down, so it goes through onBackPressed's TV check once
        // instead of the default back handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        // On TV back leaves; elsewhere the rate prompt shows.
        if (AppUtils.isTv(this)) {
            super.onBackPressed();
        } else {
            DialogHelper.showRatePrompt(this);
        }
    }
}
