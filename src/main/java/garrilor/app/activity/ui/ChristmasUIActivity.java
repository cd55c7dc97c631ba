/*
 * Runs a landscape home screen with live TV, movie and series cards, each showing whether content
 * is stored, when it was last updated and how many items exist. The stored item string for each
 * key decides that card's state: updateSection redraws one card and refreshes all counts on a
 * background task. Empty cards start the matching load task on TV devices, while filled ones open
 * their screen or offer a re-download prompt. Static AppConstants flags tell onCreate to start
 * loads and tell onResume to refresh cards or recreate the activity.
 */
package garrilor.app.activity.ui;

import media.codec.FlagHelper;

import media.codec.StartupRunnable;

import app.dispatch.CallbackHolder;
import app.dispatch.DispatchingAction;
import C1.s1_2;

import app.handlers.LongClickListenerA;
import app.handlers.LongClickListenerB;
import app.handlers.BaseActivity;

import app.ui.callbacks.ConfirmLongClickCheckListener;
import app.ui.callbacks.ChristmasTask;

import speedtest.TvStartRunnable;

import app.tasks.SeriesStartRunnable;
import app.tasks.MovieStartRunnable;

import tasks.DelayedTask;

import app.api.DatabaseHelper;
import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.AppStorage;

import loading.LoadingDialog;

import app.callback.TaskListener;

import app.loader.XtreamLoginTask;
import app.loader.TvLoadTask;
import app.loader.MovieLoadTask2;
import app.loader.SeriesLoadTask3;

import app.dialogs.DialogHelper;
import app.dialogs.ToastUtils;

import app.particles.Particle;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import config.AppConstants;

import device.DeviceType;

import permission.PermissionManager;
import permission.PermissionRequest;

import interstitial.InterstitialLoader;

import banner.BannerLoader;

import ads.AdHelper;
import ads.AdListener;
import ads.BannerListener;

import request.AdRequest;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jetradarmobile.snowfall.SnowfallView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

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
 * One onClick handles every header and card tap, dispatching on the view id.
 */
public class ChristmasUIActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_PAGE = 0;

    public ApiClient gateway;
    public ApiClient2 settingsPrefs;
    /**
     * liveCache and dataStore are both closed in onDestroy; dataStore also backs the count reads
     * in updateSection.
     */
    public DatabaseHelper liveCache;
    public AppStorage dataStore;
    public LoadingDialog favoritesStore;
    public TextView tvUpdatedText;
    public TextView movieUpdatedText;
    public TextView seriesUpdatedText;
    public ImageView tvIcon;
    public ImageView movieIcon;
    public ImageView seriesIcon;
    public TextView seriesCountText;
    public TextView movieCountText;
    public TextView liveCountText;
    public ProgressBar tvProgress;
    public ProgressBar movieProgress;
    public ProgressBar seriesProgress;
    public View tvSection;
    public View movieSection;
    public View seriesSection;

    /**
     * Each no-argument Handler binds to the Looper of the thread that constructs the activity,
     * which is the main thread, so the posted start runnables run on the UI thread.
     */
    public final Handler tvHandler = new Handler();
    public final Handler seriesHandler = new Handler();
    public final Handler movieHandler = new Handler();
    /**
     * Progress counters, reset to 0 in onCreate each time the matching load is started.
     */
    public int tvProgressCount = 0;
    public int movieProgressCount = 0;
    public int seriesProgressCount = 0;

    /**
     * Redraws one card (icon, last-updated text, group rows and section visibility) and then
     * refreshes all three counts. A null key returns at once. For example, "date_tv" with isEmpty
     * true sets iv_add, clears the text, shows the four live groups when manageCounts is true, and
     * hides tvSection.
     */
    public final void updateSection(Boolean isEmpty, String sectionKey, boolean manageCounts) {
        if (sectionKey == null) return;
        // A null isEmpty is treated as content present.
        boolean empty = Boolean.TRUE.equals(isEmpty);
        int iconRes = empty ? R.drawable.iv_add : R.drawable.iv_updated;
        // The group rows show only while the card is empty and hide once content exists.
        int groupVisibility = empty ? View.VISIBLE : View.GONE;

        // Keys are matched against these literal strings, so an AppConstants key reaches a case
        // only if its value equals one of them; an unknown key skips the redraw but still
        // refreshes the counts.
        switch (sectionKey) {
            case "date_movies":
                movieIcon.setImageDrawable(getResources().getDrawable(iconRes));
                // The same stored string whose emptiness set the card state is formatted as the
                // date.
                movieUpdatedText.setText(empty ? "" : "Last updated: " + AppUtils.formatDate(settingsPrefs.getItems(AppConstants.MOVIE_KEY)));
                if (manageCounts) findViewById(R.id.ll_movie_group).setVisibility(groupVisibility);
                // The section is shown only when content exists and isLiveCardEnabled is not
                // FALSE; a null setting counts as enabled. The movie and series cards follow this
                // same live-card setting.
                if (empty || Boolean.FALSE.equals(settingsPrefs.isLiveCardEnabled())) movieSection.setVisibility(View.GONE);
                else movieSection.setVisibility(View.VISIBLE);
                break;
            case "date_series":
                seriesIcon.setImageDrawable(getResources().getDrawable(iconRes));
                seriesUpdatedText.setText(empty ? "" : "Last updated: " + AppUtils.formatDate(settingsPrefs.getItems(AppConstants.SERIES_KEY)));
                if (manageCounts) findViewById(R.id.ll_series_group).setVisibility(groupVisibility);
                if (empty || Boolean.FALSE.equals(settingsPrefs.isLiveCardEnabled())) seriesSection.setVisibility(View.GONE);
                else seriesSection.setVisibility(View.VISIBLE);
                break;
            case "date_tv":
                tvIcon.setImageDrawable(getResources().getDrawable(iconRes));
                tvUpdatedText.setText(empty ? "" : "Last updated: " + AppUtils.formatDate(settingsPrefs.getItems(AppConstants.TV_KEY)));
                if (manageCounts) {
                    findViewById(R.id.ll_live_tv_group).setVisibility(groupVisibility);
                    findViewById(R.id.ll_live_cat_group).setVisibility(groupVisibility);
                    findViewById(R.id.ll_live_multi_group).setVisibility(groupVisibility);
                    findViewById(R.id.ll_live_group).setVisibility(groupVisibility);
                }
                if (empty || Boolean.FALSE.equals(settingsPrefs.isLiveCardEnabled())) tvSection.setVisibility(View.GONE);
                else tvSection.setVisibility(View.VISIBLE);
                break;
        }

        /* refresh content counts */
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            int showSeries = 0;
            int showMovie = 0;
            int showLive = 0;

            @Override
            protected String doInBackground(String... strings) {
                try {
                    showSeries = dataStore.prefs.getInt("series_size_all", 0);
                    showMovie = dataStore.prefs.getInt("movie_size_all", 0);
                    showLive = dataStore.prefs.getInt("live_size_all", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }
                return "1";
            }

            @Override
            protected void onPostExecute(String args) {
                super.onPostExecute(args);
                // Skips writing to the views when the activity is finishing, since the task can
                // complete after the user has left.
                if (!isFinishing()) {
                    seriesCountText.setText(AppUtils.formatCount(showSeries));
                    movieCountText.setText(AppUtils.formatCount(showMovie));
                    liveCountText.setText(AppUtils.formatCount(showLive));
                }
            }
        };
        task.execute();
    }


    /**
     * The load proceeds only on TV devices; elsewhere the spinner is hidden and the err_tv_only
     * toast is shown. Each of the three loaders gets its own callback class.
     */
    public final void loadTvData() {
        if (DeviceType.isTv(this)) {
            new TvLoadTask(this, new ChristmasTertiaryCallback(this)).execute();
        } else {
            tvProgress.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.err_tv_only), Toast.LENGTH_SHORT);
        }
    }


    public final void loadMovieData() {
        if (DeviceType.isTv(this)) {
            new MovieLoadTask2(this, new ChristmasSecondaryCallback(this)).execute();
        } else {
            movieProgress.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.err_tv_only), Toast.LENGTH_SHORT);
        }
    }


    public final void loadSeriesData() {
        if (DeviceType.isTv(this)) {
            new SeriesLoadTask3(this, new ChristmasPrimaryCallback(this)).execute();
        } else {
            seriesProgress.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.err_tv_only), Toast.LENGTH_SHORT);
        }
    }


    @Override
    public final int getLayoutResource() {
        return R.layout.activity_ui7;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        findViewById(R.id.ll_main).setBackgroundResource(AppUtils.getBackgroundResource(this));

        // The helpers are created before any updateSection call, which reads settingsPrefs and
        // dataStore.
        gateway            = new ApiClient (this);
        settingsPrefs             = new ApiClient2(this);
        liveCache                 = new DatabaseHelper(this);
        dataStore             = new AppStorage(this);
        favoritesStore = new LoadingDialog(this);

        // Views are bound before the updateSection calls below, which write to them.
        tvUpdatedText         = findViewById(R.id.live_update);
        movieUpdatedText      = findViewById(R.id.movie_update);
        seriesUpdatedText     = findViewById(R.id.series_update);
        tvIcon                = findViewById(R.id.live_update_icon);
        movieIcon             = findViewById(R.id.movie_update_icon);
        seriesIcon            = findViewById(R.id.updated_icon);
        seriesCountText = findViewById(R.id.tv_series);
        movieCountText  = findViewById(R.id.tv_movie);
        liveCountText   = findViewById(R.id.tv_live);
        tvSection             = findViewById(R.id.ll_live_type);
        movieSection          = findViewById(R.id.ll_movie_type);
        seriesSection         = findViewById(R.id.ll_series_type);
        ImageView appLogo     = findViewById(R.id.iv_app_logo);
        tvProgress            = findViewById(R.id.tv_progress);
        movieProgress         = findViewById(R.id.movie_progress);
        seriesProgress        = findViewById(R.id.series_progress);


        // On TV the nested check is true again, so logo_typrone is chosen; any other device gets
        // the default logo.
        if (DeviceType.isTv(this)) {
            if (DeviceType.isTv(this)) {
                appLogo.setImageResource(R.drawable.logo_typrone);
            } else if (DeviceType.isTablet(this)) {
                appLogo.setImageResource(R.drawable.logo_typrtwo);
            } else if (DeviceType.isPhone(this)) {
                appLogo.setImageResource(R.drawable.logo_typrthree);
            }
        } else {
            appLogo.setImageResource(R.drawable.logo);
        }

        /* Date */
        try {
            TextView header_date = findViewById(R.id.time);
            // The pattern gives abbreviated weekday, day number, abbreviated month and four-digit
            // year in the default locale; a failure only leaves the header text unset.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy");
            Date date = Calendar.getInstance().getTime();
            header_date.setText(formatter.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* set click action */
        findViewById(R.id.heder_notification).setOnClickListener(this);
        findViewById(R.id.header_radio).setOnClickListener(this);
        findViewById(R.id.tv_download).setOnClickListener(this);
        findViewById(R.id.heder_profile).setOnClickListener(this);
        findViewById(R.id.heder_about).setOnClickListener(this);
        findViewById(R.id.h_setting).setOnClickListener(this);

        findViewById(R.id.tv_live_tv).setOnClickListener(this);
        findViewById(R.id.tv_live_movie).setOnClickListener(this);
        findViewById(R.id.tv_live_series).setOnClickListener(this);
        findViewById(R.id.tv_live_cat).setOnClickListener(this);
        findViewById(R.id.tv_live_multi).setOnClickListener(this);
        findViewById(R.id.tv_catchup).setOnClickListener(this);

        findViewById(R.id.movie_refresh).setOnClickListener(this);
        findViewById(R.id.series_refresh).setOnClickListener(this);
        findViewById(R.id.live_update_refresh).setOnClickListener(this);

        /* change visibility */
        if (!settingsPrefs.isDownloadEnabled()) {
            findViewById(R.id.tv_download).setVisibility(View.GONE);
        }
        if (Boolean.FALSE.equals(settingsPrefs.isRadioEnabled())) {
            findViewById(R.id.header_radio).setVisibility(View.GONE);
        }

        /* long press action */
        findViewById(R.id.tv_live_tv).setOnLongClickListener(new ConfirmLongClickCheckListener(this, 1));
        findViewById(R.id.tv_live_movie).setOnLongClickListener(new LongClickListenerA(this, 1));
        findViewById(R.id.tv_live_series).setOnLongClickListener(new LongClickListenerB(this, 1));

        // Sets the initial section state. getItems must not return null here, or isEmpty()
        // throws before the rest of onCreate runs.
        updateSection(settingsPrefs.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, true);
        updateSection(settingsPrefs.getItems(AppConstants.MOVIE_KEY).isEmpty(), AppConstants.MOVIE_KEY, true);
        updateSection(settingsPrefs.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, true);
        // Login runs only on TV devices; the try block keeps a failure in building the account or
        // reading credentials from aborting onCreate.
        try {
            if (DeviceType.isTv(this)) {
                new XtreamLoginTask(new TaskListener(8, this), settingsPrefs.getServerUrl(), ApiClient.createAccount(settingsPrefs.getUsername(), settingsPrefs.getPassword())).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is set to "0" before scheduling, so the load request is consumed once. Progress
        // restarts at 0, the live groups are shown, and the start runnable is posted 10 ms later
        // so it runs after onCreate returns.
        if (FlagHelper.checkFlag(AppConstants.tvLoadFlag, "1", Boolean.TRUE)) {
            try {
                AppConstants.tvLoadFlag = "0";
                tvProgress.setVisibility(View.VISIBLE);
                tvProgressCount = 0;
                tvProgress.setProgress(0);
                findViewById(R.id.ll_live_tv_group).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_live_cat_group).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_live_multi_group).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_live_group).setVisibility(View.VISIBLE);
                Runnable tvRunnable = new TvStartRunnable(1, this);
                tvHandler.postDelayed(tvRunnable, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The movie flag starts SeriesStartRunnable with code 2, posted on seriesHandler.
        if (FlagHelper.checkFlag(AppConstants.movieLoadFlag, "1", Boolean.TRUE)) {
            try {
                AppConstants.movieLoadFlag = "0";
                movieProgress.setVisibility(View.VISIBLE);
                movieProgressCount = 0;
                movieProgress.setProgress(0);
                findViewById(R.id.ll_movie_group).setVisibility(View.VISIBLE);
                Runnable movieRunnable = new SeriesStartRunnable(2, this);
                seriesHandler.postDelayed(movieRunnable, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The series flag starts MovieStartRunnable with code 1, posted on movieHandler.
        if (FlagHelper.checkFlag(AppConstants.seriesLoadFlag, "1", Boolean.TRUE)) {
            try {
                AppConstants.seriesLoadFlag = "0";
                seriesProgress.setVisibility(View.VISIBLE);
                seriesProgressCount = 0;
                seriesProgress.setProgress(0);
                findViewById(R.id.ll_series_group).setVisibility(View.VISIBLE);
                Runnable seriesRunnable = new MovieStartRunnable(1, this);
                movieHandler.postDelayed(seriesRunnable, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // On TV the live TV card receives initial focus for remote navigation.
        if (AppUtils.isTv(this)) {
            findViewById(R.id.tv_live_tv).requestFocus();
        }

        // Ads load only on non-TV devices. An interstitial is requested when any of the five ad
        // flags is on; a banner request whose extras set npa to "1" is sent only when
        // npaAdsEnabled is true.
        if (!AppUtils.isTv(this)) {
            new AdHelper(this).loadAds();
            if (AppConstants.adInterstitialEnabled || AppConstants.adRewardedEnabled || AppConstants.adNativeEnabled || AppConstants.adBannerEnabled || AppConstants.adAppOpenEnabled) {
                Context context = getApplicationContext();
                AdRequest request = new AdRequest(new AdRequest.AdRequestBuilder());
                InterstitialLoader.load(context, AppConstants.interstitialAdUnit, request, new AdListener.Callback());
            }
            if (AppConstants.npaAdsEnabled) {
                Context context = getApplicationContext();
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest request = new AdRequest(new AdRequest.AdRequestBuilder().addExtras(extras));
                BannerLoader.load(context, AppConstants.bannerAdUnit, request, new BannerListener.Callback());
            }
        }

        PermissionManager.getInstance().requestPermission(false, new PermissionRequest());

        // Both runnables go to the main looper; the 500 ms StartupRunnable runs before the 600 ms
        // DelayedTask.
        new Handler().postDelayed(new StartupRunnable(10, this), 500);
        new Handler().postDelayed(new DelayedTask(15, this), 600);
    }

    /**
     * Gate for screens that need live TV content: returns true when TV items are stored; otherwise
     * it shows an alert built on ChristmasTask code 1 and returns false, so the caller opens
     * nothing.
     */
    public final boolean ensureTvContent() {
        if (!settingsPrefs.getItems(AppConstants.TV_KEY).isEmpty()) return true;
        DialogHelper.showAlert(this, new ChristmasTask(this, 1));
        return false;
    }

    /**
     * Card taps load data when the key is empty and open the screen otherwise. Refresh taps also
     * load directly when empty, but when content exists they show a download prompt for that key.
     * The category, multi-screen, catch-up and radio screens all require TV content first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_live_tv:
                if (settingsPrefs.getItems(AppConstants.TV_KEY).isEmpty()) loadTvData();
                else startActivity(new Intent(this, LiveTvActivity.class));
                break;
            case R.id.tv_live_movie:
                if (settingsPrefs.getItems(AppConstants.MOVIE_KEY).isEmpty()) loadMovieData();
                else startActivity(new Intent(this, MovieActivity.class));
                break;
            case R.id.tv_live_series:
                if (settingsPrefs.getItems(AppConstants.SERIES_KEY).isEmpty()) loadSeriesData();
                else startActivity(new Intent(this, SeriesActivity.class));
                break;
            case R.id.tv_live_cat:
                if (ensureTvContent()) startActivity(new Intent(this, CategoriesActivity.class));
                break;
            case R.id.tv_live_multi:
                if (ensureTvContent()) startActivity(new Intent(this, MultipleScreenActivity.class));
                break;
            case R.id.tv_catchup:
                if (ensureTvContent()) startActivity(new Intent(this, CatchUpActivity.class));
                break;
            case R.id.live_update_refresh:
                if (!settingsPrefs.getItems(AppConstants.TV_KEY).isEmpty()) {
                    // Each refresh prompt carries a different callback object: ChristmasTask code
                    // 0 here, s1_2 code 22 for movies, DispatchingAction code 18 for series.
                    DialogHelper.showDownloadPrompt(this, AppConstants.TV_KEY, new ChristmasTask(this, 0));
                }else {
                    loadTvData();
                }
                break;
            case R.id.movie_refresh:
                if (!settingsPrefs.getItems(AppConstants.MOVIE_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(this, AppConstants.MOVIE_KEY, new s1_2(22, this));
                }else {
                    loadMovieData();
                }
                break;
            case R.id.series_refresh:
                if (!settingsPrefs.getItems(AppConstants.SERIES_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(this, AppConstants.SERIES_KEY, new DispatchingAction(18, this));
                }else {
                    loadSeriesData();
                }
                break;
            case R.id.heder_notification:
                startActivity(new Intent(this, NotificationsActivity.class));
                break;
            case R.id.h_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.header_radio:
                if (ensureTvContent()) startActivity(new Intent(this, RadioActivity.class));
                break;
            case R.id.tv_download:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
            case R.id.heder_about:
                // The about entry opens a permission prompt with a CallbackHolder holding code 13.
                DialogHelper.showPermissionPrompt(this, new CallbackHolder(13, this));
                break;
            case R.id.heder_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Both stores are closed before super.onDestroy; the catch keeps a close failure from
        // skipping that call.
        try {
            dataStore.close();
            liveCache.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    @Override
    public final void onResume() {
        // Each flag is cleared before acting, so the recreated activity's onResume sees false and
        // does not recreate again.
        if (Boolean.TRUE.equals(AppConstants.refreshOnResume)) {
            AppConstants.refreshOnResume = false;
            updateSection(settingsPrefs.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, true);
            updateSection(settingsPrefs.getItems(AppConstants.MOVIE_KEY).isEmpty(), AppConstants.MOVIE_KEY, true);
            updateSection(settingsPrefs.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, true);
            updateSnowfall();
        }
        if (Boolean.TRUE.equals(AppConstants.needsRecreate)) {
            AppConstants.needsRecreate = false;
            recreate();
        }
        // super.onResume runs after the refresh and after recreate has been requested.
        super.onResume();
    }

    /**
     * Copies the switch_snow_fall preference, default true, into every particle's initialized
     * field and into the view's visibility. A missing view or any other exception is caught and
     * leaves the snowfall as it was.
     */
    public final void updateSnowfall() {
        try {
            SnowfallView snowFall = findViewById(R.id.viw_snowfall);
            if (settingsPrefs.prefs.getBoolean("switch_snow_fall", true)) {
                Particle[] particles = snowFall.getParticles();
                // A null particle array is skipped, and only the visibility below is updated.
                if (particles != null) {
                    for (Particle p : particles) {
                        p.initialized = true;
                    }
                }
            } else {
                Particle[] particles = snowFall.getParticles();
                if (particles != null) {
                    for (Particle p : particles) {
                        p.initialized = false;
                    }
                }
            }

            if (settingsPrefs.prefs.getBoolean("switch_snow_fall", true)) {
                snowFall.setVisibility(View.VISIBLE);
            } else {
                snowFall.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down goes through onBackPressed and is consumed, so the hardware key gets
        // the same TV and non-TV handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    onBackPressed();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        // On TV the screen closes normally; other devices show the rate prompt and do not call
        // super, so the activity stays open.
        if (AppUtils.isTv(this)) {
            super.onBackPressed();
        } else {
            DialogHelper.showRatePrompt(this);
        }
    }
}
