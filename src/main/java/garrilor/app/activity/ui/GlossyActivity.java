/*
 * Runs a landscape home screen with three content sections (live TV, movies and series) and
 * buttons that open other screens. Each section has an icon, a "last updated" label and a progress
 * bar. onCreate binds the views and sets their state from the stored item string for each section.
 * It also starts a login task when online and posts a delayed runnable for each section whose
 * static load flag is set. Clicking a section tile opens its screen when stored data exists, or
 * otherwise starts a load task whose callback is given this activity.
 */
package garrilor.app.activity.ui;

import media.codec.FlagHelper;

import app.dispatch.DispatchCallback;
import app.dispatch.DispatchRunnable;

import app.handlers.LongClickListenerA;
import app.handlers.LongClickListenerB;
import app.handlers.BaseActivity;

import device.DeviceType;

import app.loader.MovieLoadTask2;
import app.loader.SeriesLoadTask3;
import app.loader.TvLoadTask;
import app.loader.XtreamLoginTask;

import android.content.Context;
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

import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.DatabaseHelper;

import app.callback.CallbackDispatcher;

import app.dialogs.DialogHelper;
import app.dialogs.ToastUtils;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import app.tasks.DelayedRunnableB;

import app.ui.callbacks.GlossyAltTask;
import app.ui.callbacks.GlossyConfirmLongClickListener;
import app.ui.callbacks.GlossyExitAction;
import app.ui.callbacks.GlossyTask;
import app.ui.callbacks.MultiTaskRunnable;

import config.AppConstants;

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

import okhttp3.MultipartBody;

import loading.LoadingDialog;

import banners.BannerLoader;

import interstitials.InterstitialLoader;

import runnables.DelayedRunnable;

import ads.AdHelper;
import ads.BannerAdHelper;
import ads.InterstitialAdHelper;

import adrequests.AdRequestConfig;

import permissions.PermissionManager;
import permissions.PermissionRequest;

/**
 * The activity is its own click listener for all fifteen views registered in onCreate, so every
 * tap goes through the single switch in onClick.
 */
public class GlossyActivity extends BaseActivity implements View.OnClickListener {
    public static final int defaultFlag = 0;
    public TextView tvUpdatedText, moviesUpdatedText, seriesUpdatedText;
    /**
     * One handler per section. onCreate uses each one to post that section's delayed runnable,
     * after resetting the matching progress counter below to 0.
     */
    public final Handler tvHandler = new Handler();
    public final Handler moviesHandler = new Handler();
    public final Handler seriesHandler = new Handler();
    public int tvProgress = 0;
    public int moviesProgress = 0;
    public int seriesProgress = 0;
    public ProgressBar tvProgressBar, moviesProgressBar, seriesProgressBar;
    public ImageView tvImage, moviesImage, seriesImage;
    /**
     * apiHelper builds the login request body. preferences supplies the stored item strings,
     * feature switches, credentials and server URL. localDb is closed in onDestroy. All four are
     * created in onCreate, so they are null before it runs.
     */
    public ApiClient apiHelper;
    public ApiClient2 preferences;
    public DatabaseHelper localDb;
    public LoadingDialog dataStore;

    @Override
    public final int getLayoutResource() {
        return R.layout.glossyplayer;
    }

    /**
     * A true condition means the section has no data. The icon becomes the error drawable, the
     * label is cleared and, when updateMenu is set, the menu rows become VISIBLE. Otherwise the
     * play icon and "Last updated: <date>" are shown and the rows are GONE. A null tag returns at
     * once, and any tag other than the three literals changes nothing.
     */
    public final void updateSectionUi(Boolean condition, String tag, boolean updateMenu) {
        if (tag == null) return;

        // Comparing through a boxed TRUE makes a null condition count as false, so it gets the
        // "has data" look instead of throwing on unboxing.
        Boolean TRUE = true;
        int iconRes = TRUE.equals(condition) ? R.drawable.ic_error_black : R.drawable.ic_play_arrow_black;
        int visibility = TRUE.equals(condition) ? View.VISIBLE : View.GONE;
        // Stays empty when condition is true, so setText clears any old date rather than leaving
        // it in place.
        String updateText = "";

        switch (tag) {
            case "date_tv":
                tvImage.setImageDrawable(getResources().getDrawable(iconRes));
                if (!TRUE.equals(condition)) {
                    // The date is formatted from the same stored TV item string that the other
                    // methods check for emptiness.
                    String date = AppUtils.formatDate(preferences.getItems(AppConstants.TV_KEY));
                    updateText = "Last updated: " + date;
                }
                tvUpdatedText.setText(updateText);
                // With updateMenu false, only the icon and label change and the four TV menu rows
                // keep their current visibility.
                if (updateMenu) {
                    findViewById(R.id.live_us).setVisibility(visibility);
                    findViewById(R.id.categories_us).setVisibility(visibility);
                    findViewById(R.id.epg_us).setVisibility(visibility);
                    findViewById(R.id.x_player_us).setVisibility(visibility);
                }
                break;

            case "date_movies":
                moviesImage.setImageDrawable(getResources().getDrawable(iconRes));
                if (!TRUE.equals(condition)) {
                    String date = AppUtils.formatDate(preferences.getItems(AppConstants.MOVIE_KEY));
                    updateText = "Last updated: " + date;
                }
                moviesUpdatedText.setText(updateText);
                if (updateMenu) findViewById(R.id.movies_us).setVisibility(visibility);
                break;

            case "date_series":
                seriesImage.setImageDrawable(getResources().getDrawable(iconRes));
                if (!TRUE.equals(condition)) {
                    String date = AppUtils.formatDate(preferences.getItems(AppConstants.SERIES_KEY));
                    updateText = "Last updated: " + date;
                }
                seriesUpdatedText.setText(updateText);
                if (updateMenu) findViewById(R.id.series_us).setVisibility(visibility);
                break;
        }
    }

    /**
     * Online: a TvLoadTask runs with a callback built from this activity. Offline: no task starts,
     * the TV progress bar is hidden and an error toast is shown. The movie and series methods
     * below follow the same pattern with their own task, callback and bar.
     */
    public final void refreshTvSection() {
        if (DeviceType.isOnline(this)) {
            new TvLoadTask(this, new GlossyTertiaryCallback(this)).execute();
        } else {
            tvProgressBar.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.error_message), Toast.LENGTH_SHORT);
        }
    }

    public final void refreshMovieSection() {
        if (DeviceType.isOnline(this)) {
            new MovieLoadTask2(this, new GlossySecondaryCallback(this)).execute();
        } else {
            moviesProgressBar.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.error_message), Toast.LENGTH_SHORT);
        }
    }

    public final void refreshSeriesSection() {
        if (DeviceType.isOnline(this)) {
            new SeriesLoadTask3(this, new GlossyPrimaryCallback(this)).execute();
        } else {
            seriesProgressBar.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.error_message), Toast.LENGTH_SHORT);
        }
    }

    /**
     * A gate used by the live, catch-up, radio and split buttons. A non-empty TV item string
     * returns true. An empty one shows an alert with GlossyTask(this, 1) and returns false, so the
     * caller starts nothing.
     */
    public final boolean hasTvContent() {
        String channelCount = preferences.getItems(AppConstants.TV_KEY);
        if (!channelCount.isEmpty()) return true;
        DialogHelper.showAlert(this, new GlossyTask(this, 1));
        return false;
    }

    @Override
    public final void onBackPressed() {
        if (AppUtils.isTv(this)) {
            super.onBackPressed();
        } else {
            DialogHelper.showRatePrompt(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.live:
                if (hasTvContent()) startActivity(new Intent(GlossyActivity.this, CategoriesActivity.class));
                break;
            case R.id.player:
                if (preferences.getItems(AppConstants.TV_KEY).isEmpty()) {
                    refreshTvSection();
                } else {
                    startActivity(new Intent(GlossyActivity.this, LiveTvActivity.class));
                }
                break;
            case R.id.catchup:
                if (hasTvContent()) startActivity(new Intent(GlossyActivity.this, CatchUpActivity.class));
                break;
            case R.id.notification:
                startActivity(new Intent(GlossyActivity.this, NotificationsActivity.class));
                break;
            case R.id.download_us:
                startActivity(new Intent(GlossyActivity.this, DownloadActivity.class));
                break;
            case R.id.settings1:
                startActivity(new Intent(GlossyActivity.this, ProfileActivity.class));
                break;
            // Exit goes through a prompt that carries a GlossyExitAction built from this activity,
            // not a direct finish.
            case R.id.exit:
                DialogHelper.showPermissionPrompt(this, new GlossyExitAction(this));
                break;
            case R.id.radio:
                if (hasTvContent()) startActivity(new Intent(GlossyActivity.this, RadioActivity.class));
                break;
            case R.id.settings:
                startActivity(new Intent(GlossyActivity.this, SettingActivity.class));
                break;
            case R.id.movies:
                if (preferences.getItems(AppConstants.MOVIE_KEY).isEmpty()) {
                    refreshMovieSection();
                } else {
                    startActivity(new Intent(GlossyActivity.this, MovieActivity.class));
                }
                break;
            case R.id.series:
                if (preferences.getItems(AppConstants.SERIES_KEY).isEmpty()) {
                    refreshSeriesSection();
                } else {
                    startActivity(new Intent(GlossyActivity.this, SeriesActivity.class));
                }
                break;
            case R.id.split:
                if (hasTvContent()) startActivity(new Intent(GlossyActivity.this, MultipleScreenActivity.class));
                break;
            // A refresh with existing data first goes through a download prompt for that key, with
            // a different callback per section: DispatchCallback(13), GlossyTask(0) and
            // GlossyAltTask(0). With no data, loading starts directly.
            case R.id.refresh_tv:
                String tvContent = preferences.getItems(AppConstants.TV_KEY);
                if (!tvContent.isEmpty()) {
                    DialogHelper.showDownloadPrompt(this, AppConstants.TV_KEY, new DispatchCallback(13, this));
                } else {
                    refreshTvSection();
                }
                break;
            case R.id.refresh_movies:
                String movieContent = preferences.getItems(AppConstants.MOVIE_KEY);
                if (!movieContent.isEmpty()) {
                    DialogHelper.showDownloadPrompt(this, AppConstants.MOVIE_KEY, new GlossyTask(this, 0));
                } else {
                    refreshMovieSection();
                }
                break;
            case R.id.refresh_series:
                String seriesContent = preferences.getItems(AppConstants.SERIES_KEY);
                if (!seriesContent.isEmpty()) {
                    DialogHelper.showDownloadPrompt(this, AppConstants.SERIES_KEY, new GlossyAltTask(this, 0));
                } else {
                    refreshSeriesSection();
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        // The static flag is cleared before recreate(). If it were left set, every onResume of the
        // recreated instance would recreate it again.
        if (Boolean.TRUE.equals(AppConstants.needsRecreate)) {
            AppConstants.needsRecreate = false; // Reset flag
            recreate(); // Recreates the current activity
        }
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The findViewById calls below need the layout from getLayoutResource to be set once
        // super.onCreate returns. Orientation and window settings are applied before any view is
        // touched.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        String lastUpdateKey = AppConstants.LAST_UPDATE_KEY;
        findViewById(R.id.background_desk).setBackgroundResource(AppUtils.getBackgroundResource(this));

        // These four objects are built before any method that reads them, including
        // updateSectionUi and the click handlers.
        apiHelper = new ApiClient(this);
        preferences = new ApiClient2(this);
        localDb = new DatabaseHelper(this);
        dataStore = new LoadingDialog(this);

        tvUpdatedText = findViewById(R.id.live_updated);
        moviesUpdatedText = findViewById(R.id.movies_updated);
        seriesUpdatedText = findViewById(R.id.series_updated);
        tvImage = findViewById(R.id.live_img);
        moviesImage = findViewById(R.id.movies_img);
        seriesImage = findViewById(R.id.series_img);
        tvProgressBar = findViewById(R.id.live_pgb);
        moviesProgressBar = findViewById(R.id.movies_pgb);
        seriesProgressBar = findViewById(R.id.series_pgb);
        ImageView appIcon = findViewById(R.id.app_icon);

        // Online, the logo is chosen in the order tablet, TV, phone. If none of these matches, the
        // image from the layout stays. Offline always shows the not-connected image.
        if (DeviceType.isOnline(this)) {
            if (DeviceType.isTablet(this)) {
                appIcon.setImageResource(R.drawable.tab_logo);
            } else if (DeviceType.isTv(this)) {
                appIcon.setImageResource(R.drawable.app_icon_tv);
            } else if (DeviceType.isPhone(this)) {
                appIcon.setImageResource(R.drawable.ic_launcher);
            }
        } else {
            appIcon.setImageResource(R.drawable.tv_not_connected);
        }

        try {
            // The pattern gives a short weekday, an unpadded day of month, a short month name and
            // a four-digit year, in the default locale. Any exception is printed and the date view
            // keeps its layout text.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy");
            String formattedDate = sdf.format(Calendar.getInstance().getTime());
            ((TextView) findViewById(R.id.date)).setText(formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.notification).setOnClickListener(this);
        findViewById(R.id.radio).setOnClickListener(this);
        findViewById(R.id.download_us).setOnClickListener(this);
        findViewById(R.id.settings1).setOnClickListener(this);
        findViewById(R.id.exit).setOnClickListener(this);
        findViewById(R.id.settings).setOnClickListener(this);
        findViewById(R.id.player).setOnClickListener(this);
        findViewById(R.id.movies).setOnClickListener(this);
        findViewById(R.id.series).setOnClickListener(this);
        findViewById(R.id.live).setOnClickListener(this);
        findViewById(R.id.split).setOnClickListener(this);
        findViewById(R.id.catchup).setOnClickListener(this);
        findViewById(R.id.refresh_tv).setOnClickListener(this);
        findViewById(R.id.refresh_movies).setOnClickListener(this);
        findViewById(R.id.refresh_series).setOnClickListener(this);

        // Only an explicit false hides radio, because of the comparison with Boolean.FALSE. The
        // download button is hidden whenever isDownloadEnabled returns false.
        if (!preferences.isDownloadEnabled()) findViewById(R.id.download_us).setVisibility(View.GONE);
        if (Boolean.FALSE.equals(preferences.isRadioEnabled())) {
            findViewById(R.id.radio).setVisibility(View.GONE);
        }

        // Each of the three section tiles gets its own long-click listener class, built with this
        // activity and a small int argument.
        findViewById(R.id.player).setOnLongClickListener(new LongClickListenerA(this, 2));
        findViewById(R.id.movies).setOnLongClickListener(new LongClickListenerB(this, 2));
        findViewById(R.id.series).setOnLongClickListener(new GlossyConfirmLongClickListener(this, 0));

        // Each Boolean is true when the section has no stored data, which is the "missing" case in
        // updateSectionUi. Passing true for updateMenu shows or hides the menu rows to match.
        Boolean noTvData = preferences.getItems(AppConstants.TV_KEY).isEmpty();
        updateSectionUi(noTvData, AppConstants.TV_KEY, true);

        Boolean noMovieData = preferences.getItems(AppConstants.MOVIE_KEY).isEmpty();
        updateSectionUi(noMovieData, AppConstants.MOVIE_KEY, true);

        Boolean noSeriesData = preferences.getItems(AppConstants.SERIES_KEY).isEmpty();
        updateSectionUi(noSeriesData, AppConstants.SERIES_KEY, true);

        // The welcome and expiry lines are filled in only for a logged-in user. The expiry comes
        // from the raw "exp_date" preference, with "0" used when the key is absent.
        if (preferences.isLoggedIn()) {
            String user = getString(R.string.welcome) + " " + preferences.getUsername();
            ((TextView) findViewById(R.id.username)).setText(user);
            String expiry = getString(R.string.po_exp_date) + " " + AppUtils.formatExpiry(preferences.prefs.getString("exp_date", "0"));
            ((TextView) findViewById(R.id.expirytext)).setText(expiry);
        }

        // Online only: the stored username and password are put into a multipart body and sent by
        // XtreamLoginTask to the stored server URL. The result goes to a CallbackDispatcher(10)
        // built from this activity.
        if (DeviceType.isOnline(this)) {
            CallbackDispatcher task = new CallbackDispatcher(10, this);

            String url = preferences.getServerUrl();
            MultipartBody account = apiHelper.createAccount(preferences.getUsername(), preferences.getPassword());
            new XtreamLoginTask(task, url, account).execute();

        }

        // The flag is reset to "0" before anything else, so a later onCreate, for example after
        // recreate, does not start the TV progress run again. Then the bar is shown at 0, the four
        // TV menu rows are made visible and DelayedRunnable(6) is posted on tvHandler after 10 ms.
        // An exception here is only printed, and since the flag is already cleared it is not
        // retried.
        if (FlagHelper.checkFlag(AppConstants.tvLoadFlag, "1", true)) {
            try {
                AppConstants.tvLoadFlag = "0";
                tvProgressBar.setVisibility(View.VISIBLE);
                tvProgress = 0;
                tvProgressBar.setProgress(tvProgress);
                findViewById(R.id.live_us).setVisibility(View.VISIBLE);
                findViewById(R.id.categories_us).setVisibility(View.VISIBLE);
                findViewById(R.id.epg_us).setVisibility(View.VISIBLE);
                findViewById(R.id.x_player_us).setVisibility(View.VISIBLE);
                tvHandler.postDelayed(new DelayedRunnable(6, this), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same sequence for movies: clear the flag, show the bar at 0, show the movies row and
        // post DelayedRunnableB(3) after 10 ms on moviesHandler.
        if (FlagHelper.checkFlag(AppConstants.movieLoadFlag, "1", true)) {
            try {
                AppConstants.movieLoadFlag = "0";
                moviesProgressBar.setVisibility(View.VISIBLE);
                moviesProgress = 0;
                moviesProgressBar.setProgress(moviesProgress);
                findViewById(R.id.movies_us).setVisibility(View.VISIBLE);
                moviesHandler.postDelayed(new DelayedRunnableB(3, this), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same sequence for series, with MultiTaskRunnable(1) posted after 10 ms on seriesHandler.
        if (FlagHelper.checkFlag(AppConstants.seriesLoadFlag, "1", true)) {
            try {
                AppConstants.seriesLoadFlag = "0";
                seriesProgressBar.setVisibility(View.VISIBLE);
                seriesProgress = 0;
                seriesProgressBar.setProgress(seriesProgress);
                findViewById(R.id.series_us).setVisibility(View.VISIBLE);
                seriesHandler.postDelayed(new MultiTaskRunnable(1, this), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // On TV, the player tile takes initial focus so a remote's directional keys have a
        // starting point.
        if (AppUtils.isTv(this)) {
            findViewById(R.id.player).requestFocus();
        }

        // None of the ad code runs on TV devices. AdHelper loads on every non-TV create. The
        // interstitial is requested if any one of the five flags is set. The banner is requested
        // only when NPA_ENABLED is set, and its request carries an "npa" extra of "1".
        if (!AppUtils.isTv(this)) {
            new AdHelper(this).load();
            if (AppConstants.AD_ENABLED_1 || AppConstants.AD_ENABLED_2 || AppConstants.AD_ENABLED_3 || AppConstants.AD_ENABLED_4 || AppConstants.AD_ENABLED_5) {
                Context applicationContext = getApplicationContext();
                AdRequestConfig.Builder builder = new AdRequestConfig.Builder();
                AdRequestConfig request = new AdRequestConfig(builder);
                InterstitialLoader.load(applicationContext, AppConstants.INTERSTITIAL_AD_UNIT, request, new InterstitialAdHelper.LoadCallback());
            }
            if (AppConstants.NPA_ENABLED) {
                Context applicationContext = getApplicationContext();
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequestConfig.Builder builder = new AdRequestConfig.Builder().withExtras(extras);
                AdRequestConfig request = new AdRequestConfig(builder);
                BannerLoader.load(applicationContext, AppConstants.BANNER_AD_UNIT, request, new BannerAdHelper.LoadCallback());
            }
        }

        // A permission request is made on every onCreate, including each recreate.
        PermissionManager.getInstance().requestPermission(false, new PermissionRequest());

        // The no-argument Handler binds to the looper of the calling thread, so
        // DispatchRunnable(19) runs on the main thread about 600 ms after the setup above has
        // finished.
        new android.os.Handler().postDelayed(new DispatchRunnable(19, this), 600);
    }

    @Override
    public final void onDestroy() {
        // localDb is closed before super.onDestroy. A failure is only printed, so the superclass
        // teardown still runs.
        try {
            localDb.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key down event is consumed and sent to onBackPressed, so the TV and non-TV
        // behaviour there applies to the hardware key too. All other keys fall through to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
