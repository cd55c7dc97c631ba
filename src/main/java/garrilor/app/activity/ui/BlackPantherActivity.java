/*
 * Landscape home screen that shows live TV, movie and series tiles, account details and shortcuts,
 * and keeps the three content catalogs refreshable. onCreate wires views and listeners, shows each
 * catalog's stored state through updateCategoryUi, starts a login task, and replays a progress
 * animation for any category whose static load flag is set. Every button tap goes through onClick,
 * which opens a section or, when its catalog is empty, calls refreshLiveTv, refreshMovies or
 * refreshSeries. Those start load tasks whose listener classes drive the shared progress fields
 * and per-category handlers, then call back into updateCategoryUi.
 */
package garrilor.app.activity.ui;

import media.codec.FlagHelper;

import app.dispatch.ActionDispatcher2;
import C1.Z0_2;
import app.dispatch.DispatchingAction;
import app.dispatch.TaskRunnable3;

import app.dispatch.IndexedRunnable;

import app.handlers.BaseActivity;
import app.handlers.ToggleLongClickListener;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import device.DeviceType;

import app.loader.MovieLoadTask2;
import app.loader.SeriesLoadTask3;
import app.loader.TvLoadTask;
import app.loader.XtreamLoginTask;

import app.dispatch2.ComponentDispatcher;
import loading.LoadTask;

import app.ui.callbacks.BlackPantherTask;
import app.ui.callbacks.BlackPantherExitAction;
import app.ui.callbacks.ConfirmLongClickListener;
import app.ui.callbacks.ConfirmLongClickCheckListener;
import app.ui.callbacks.MultiTaskRunnable;

import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.DatabaseHelper;

import app.dialogs.DialogHelper;
import app.dialogs.ToastUtils;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import config.AppConstants;

import loading.LoadingDialog;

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

import interstitial.InterstitialLoader;
import banner.BannerLoader;
import ads.AdHelper;
import ads.InterstitialListener;
import ads.BannerListener;
import request.AdRequestData;
import permissions.PermissionManager;
import permissions.PermissionRequest;

/**
 * The activity is its own click listener, so every button registered in onCreate ends up in the
 * single onClick switch.
 */
public class BlackPantherActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    public ApiClient apiHelper;
    /**
     * Source of stored catalog data, feature switches, login state and credentials; an empty
     * getItems result is treated throughout as a category that has not been loaded, and the update
     * listeners mark categories active or inactive through it.
     */
    public ApiClient2 settings;
    public DatabaseHelper dbHelper;
    /**
     * Shown by each update listener's onStart and dismissed at the top of its onResult.
     */
    public LoadingDialog loadingDialog;
    public TextView liveTvUpdatedText, moviesUpdatedText, seriesUpdatedText;
    public ImageView liveTvIcon, moviesIcon, seriesIcon;
    public ProgressBar liveTvProgress, movieProgress, seriesProgress;

    /**
     * One handler per category, bound to the thread that constructs the activity, so each
     * category's progress runnables queue separately; the same handlers also receive the runnables
     * posted in onCreate when a load flag is set.
     */
    public final Handler liveTvHandler = new Handler();
    public final Handler movieHandler = new Handler();
    public final Handler seriesHandler = new Handler();
    /**
     * Progress counters from 0 to 100 shared with the Progress and Complete runnables: the slow
     * phase stops at 50 and the finishing phase at 100, and each path that starts an animation
     * resets its counter to 0 first.
     */
    public int liveTvProgressValue = 0;
    public int movieProgressValue = 0;
    public int seriesProgressValue = 0;


    /**
     * Layout resource used for this screen.
     */
    @Override
    public final int getLayoutResource() {
        return R.layout.activity_iptv_pro;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        // The root background comes from AppUtils instead of the layout.
        findViewById(R.id.relative).setBackgroundResource(AppUtils.getBackgroundResource(this));
        apiHelper = new ApiClient(this);
        settings = new ApiClient2(this);
        dbHelper = new DatabaseHelper(this);
        loadingDialog = new LoadingDialog(this);
        liveTvUpdatedText = findViewById(R.id.txt_livetv_updated);
        moviesUpdatedText = findViewById(R.id.txt_movies_updated);
        seriesUpdatedText = findViewById(R.id.txt_series_updated);
        liveTvIcon = findViewById(R.id.livetv_icon);
        moviesIcon = findViewById(R.id.movie_icon);
        seriesIcon = findViewById(R.id.series_icon);
        liveTvProgress = findViewById(R.id.livetv_progress);
        movieProgress = findViewById(R.id.movie_progress);
        seriesProgress = findViewById(R.id.series_progress);
        // Offline always shows the offline icon; when online, the first match of TV, tablet, then
        // phone picks the icon, and a device matching none keeps the layout's image.
        final ImageView networkStatusIcon = findViewById(R.id.network_status);
        if (DeviceType.isOnline(this)) {
            if (DeviceType.isTv(this)) {
                networkStatusIcon.setImageResource(R.drawable.ic_wifi_tv);
            } else if (DeviceType.isTablet(this)) {
                networkStatusIcon.setImageResource(R.drawable.ic_wifi_phone);
            } else if (DeviceType.isPhone(this)) {
                networkStatusIcon.setImageResource(R.drawable.ic_wifi);
            }
        } else {
            networkStatusIcon.setImageResource(R.drawable.ic_offline);
        }
        // Formats today as abbreviated weekday, day, abbreviated month and four-digit year in the
        // default locale; any failure is only logged and the date label keeps its layout text.
        try {
            ((TextView) findViewById(R.id.txt_current_date)).setText(new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Button click listeners
        findViewById(R.id.btn_notifications).setOnClickListener(this);
        findViewById(R.id.btn_download).setOnClickListener(this);
        findViewById(R.id.btn_radio).setOnClickListener(this);
        findViewById(R.id.btn_profile).setOnClickListener(this);
        findViewById(R.id.btn_exit).setOnClickListener(this);
        findViewById(R.id.btn_setting).setOnClickListener(this);
        findViewById(R.id.btn_livetv).setOnClickListener(this);
        findViewById(R.id.btn_movies).setOnClickListener(this);
        findViewById(R.id.btn_series).setOnClickListener(this);
        findViewById(R.id.btn_categories).setOnClickListener(this);
        findViewById(R.id.btn_multiple_screen).setOnClickListener(this);
        findViewById(R.id.btn_catch_up).setOnClickListener(this);
        findViewById(R.id.btn_livetv_refresh).setOnClickListener(this);
        findViewById(R.id.btn_movies_refresh).setOnClickListener(this);
        findViewById(R.id.btn_series_refresh).setOnClickListener(this);

        // Download option visibility
        if (!settings.isDownloadEnabled())
            findViewById(R.id.btn_download).setVisibility(View.GONE);

        // Radio option visibility
        if (Boolean.FALSE.equals(settings.isRadioEnabled()))
            findViewById(R.id.btn_radio).setVisibility(View.GONE);

        // Set long click listeners
        findViewById(R.id.btn_livetv).setOnLongClickListener(new ToggleLongClickListener(BlackPantherActivity.this, 1));
        // The integer arguments are passed unchanged to these listener classes, which decide the
        // long-press behaviour.
        findViewById(R.id.btn_movies).setOnLongClickListener(new ConfirmLongClickListener(BlackPantherActivity.this, 0));
        findViewById(R.id.btn_series).setOnLongClickListener(new ConfirmLongClickCheckListener(BlackPantherActivity.this, 0));

        // Update last updated time
        updateCategoryUi(settings.getItems(AppConstants.TV_KEY).isEmpty(), AppConstants.TV_KEY, true);
        // Each call passes whether the stored catalog is empty: an unloaded category shows the
        // refresh icon and its updating views, while a loaded one shows its last-updated text and
        // hides them.
        updateCategoryUi(settings.getItems(AppConstants.MOVIE_KEY).isEmpty(), AppConstants.MOVIE_KEY, true);
        updateCategoryUi(settings.getItems(AppConstants.SERIES_KEY).isEmpty(), AppConstants.SERIES_KEY, true);


        // Display the stored account info
        if (settings.isLoggedIn()) {
            // Account details are filled only for a logged-in user; the expiry reads the raw
            // "exp_date" preference, falling back to "0", and passes it through
            // AppUtils.formatExpiry.
            final String strConnections = getString(R.string.connections) + " " + settings.getActiveConnections();
            ((TextView) findViewById(R.id.text_active_conn)).setText(strConnections);
            final String expiryLabel = getString(R.string.expire_date) + " " + AppUtils.formatExpiry(settings.prefs.getString("exp_date", "0"));
            ((TextView) findViewById(R.id.text_expire_date)).setText(expiryLabel);
        }
        // When online, a login is attempted on every creation with the stored server URL and an
        // account built from the stored username and password; its result goes to the
        // ComponentDispatcher.
        if (DeviceType.isOnline(BlackPantherActivity.this)) {
            XtreamLoginTask loginTask = new XtreamLoginTask(new ComponentDispatcher(11, BlackPantherActivity.this), settings.getServerUrl(), ApiClient.createAccount(settings.getUsername(), settings.getPassword()));
            loginTask.execute();
        }

        // Show the live TV progress if an update was flagged.
        if (FlagHelper.checkFlag(AppConstants.tvLoadFlag, "1", Boolean.TRUE)) {
            try {
                // Resetting the static flag to "0" first means a later recreation of this screen
                // does not replay the live TV animation.
                AppConstants.tvLoadFlag = "0";
                liveTvProgress.setVisibility(View.VISIBLE);
                liveTvProgressValue = 0;
                liveTvProgress.setProgress(liveTvProgressValue);
                findViewById(R.id.livetv_parent_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.txt_livetv_updating).setVisibility(View.VISIBLE);
                findViewById(R.id.txt_livetv_updating_icon).setVisibility(View.VISIBLE);
                findViewById(R.id.livetv_updating_layout).setVisibility(View.VISIBLE);
                // The runnable is posted 10 ms later on liveTvHandler, after the updating views
                // are visible and the counter is back at 0.
                liveTvHandler.postDelayed(new LoadTask(2, BlackPantherActivity.this), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same pattern for movies: clear the static flag, show the bar from 0, and post the
        // runnable on movieHandler.
        if (FlagHelper.checkFlag(AppConstants.movieLoadFlag, "1", Boolean.TRUE)) {
            try {
                AppConstants.movieLoadFlag = "0";
                movieProgress.setVisibility(View.VISIBLE);
                movieProgressValue = 0;
                movieProgress.setProgress(movieProgressValue);
                findViewById(R.id.movie_parent_layout).setVisibility(View.VISIBLE);
                movieHandler.postDelayed(new MultiTaskRunnable(0, BlackPantherActivity.this), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same pattern for series, posted on seriesHandler.
        if (FlagHelper.checkFlag(AppConstants.seriesLoadFlag, "1", Boolean.TRUE)) {
            try {
                AppConstants.seriesLoadFlag = "0";
                seriesProgress.setVisibility(View.VISIBLE);
                seriesProgressValue = 0;
                seriesProgress.setProgress(seriesProgressValue);
                findViewById(R.id.series_parent_layout).setVisibility(View.VISIBLE);
                seriesHandler.postDelayed(new IndexedRunnable(1, BlackPantherActivity.this), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set focus to first item on Android TV
        if (AppUtils.isTv(BlackPantherActivity.this)) {
            // Gives initial focus to the live TV tile so remote navigation has a starting point.
            findViewById(R.id.btn_livetv).requestFocus();
        }

        // All ad setup is skipped on TV devices.
        if (!AppUtils.isTv(BlackPantherActivity.this)) {
            new AdHelper(this).init();
            // Initialize InterstitialAds and load them on all devices except TV
            if (AppConstants.INTERSTITIAL_LIVE ||
                    AppConstants.INTERSTITIAL_MOVIES ||
                    AppConstants.INTERSTITIAL_SERIES ||
                    AppConstants.INTERSTITIAL_CATCH_UP ||
                    AppConstants.INTERSTITIAL_RADIO) {
                // A single interstitial is requested when any of the five section placements is
                // enabled.
                final AdRequestData adRequest = new AdRequestData(new AdRequestData.Builder());
                InterstitialLoader.load(getApplicationContext(), AppConstants.INTERSTITIAL_AD_ID, adRequest, new InterstitialListener.Callback());
            }

            // Load the banner ad if enabled.
            if (AppConstants.BANNER_FLAG) {
                // The banner request carries network extras with "npa" set to "1".
                final Bundle extras = new Bundle();
                extras.putString("npa", "1");
                final AdRequestData adRequest = new AdRequestData(new AdRequestData.Builder().addNetworkExtras(extras));
                BannerLoader.load(getApplicationContext(), AppConstants.BANNER_AD_ID, adRequest, new BannerListener.Callback());
            }
        }
        PermissionManager.getInstance().requestPermission(false, new PermissionRequest());
        // Posted 600 ms later on a new handler, as the last step, so every view and helper above
        // is already set up when it runs.
        new Handler().postDelayed(new TaskRunnable3(24, BlackPantherActivity.this), 600);
    }

    /*
     *  Listener on button click
     */
    @Override
    public void onClick(View v) {
        // Content tiles open their section when the catalog is stored and otherwise start a
        // download; secondary sections require the live TV catalog; refresh buttons ask before
        // reloading existing data.
        switch (v.getId()) {
            // An empty live TV catalog turns this tap into a download instead of opening a screen
            // with nothing to show.
            case R.id.btn_livetv:
                if (!settings.getItems(AppConstants.TV_KEY).isEmpty()) {
                    startActivity(new Intent(BlackPantherActivity.this, LiveTvActivity.class));
                } else {
                    refreshLiveTv();
                }
                break;
            case R.id.btn_movies:
                if (!settings.getItems(AppConstants.MOVIE_KEY).isEmpty()) {
                    startActivity(new Intent(BlackPantherActivity.this, MovieActivity.class));
                } else {
                    refreshMovies();
                }
                break;
            case R.id.btn_series:
                if (!settings.getItems(AppConstants.SERIES_KEY).isEmpty()) {
                    startActivity(new Intent(BlackPantherActivity.this, SeriesActivity.class));
                } else {
                    refreshSeries();
                }
                break;
            // Radio, multiple screen, categories and catch-up all depend on the live TV catalog,
            // so checkLiveTvAccess gates each of them.
            case R.id.btn_radio:
                if (checkLiveTvAccess()) {
                    startActivity(new Intent(BlackPantherActivity.this, RadioActivity.class));
                }
                break;
            case R.id.btn_multiple_screen:
                if (checkLiveTvAccess()) {
                    startActivity(new Intent(BlackPantherActivity.this, MultipleScreenActivity.class));
                }
                break;
            case R.id.btn_categories:
                if (checkLiveTvAccess()) {
                    startActivity(new Intent(BlackPantherActivity.this, CategoriesActivity.class));
                }
                break;
            case R.id.btn_download:
                startActivity(new Intent(BlackPantherActivity.this, DownloadActivity.class));
                break;
            case R.id.btn_notifications:
                startActivity(new Intent(BlackPantherActivity.this, NotificationsActivity.class));
                break;
            case R.id.btn_profile:
                startActivity(new Intent(BlackPantherActivity.this, ProfileActivity.class));
                break;
            // Leaving goes through a prompt whose action is BlackPantherExitAction rather than
            // finishing directly.
            case R.id.btn_exit:
                DialogHelper.showPermissionPrompt(this, new BlackPantherExitAction(this));
                break;
            // With data already stored, showDownloadPrompt asks first and the dispatcher action
            // performs the reload; with nothing stored, the reload starts at once without asking.
            case R.id.btn_livetv_refresh:
                if (!settings.getItems(AppConstants.TV_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(BlackPantherActivity.this, AppConstants.TV_KEY, new DispatchingAction(17, BlackPantherActivity.this));
                } else {
                    refreshLiveTv();
                }
                break;
            case R.id.btn_movies_refresh:
                if (!settings.getItems(AppConstants.MOVIE_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(BlackPantherActivity.this, AppConstants.MOVIE_KEY, new Z0_2(21, BlackPantherActivity.this));
                } else {
                    refreshMovies();
                }
                break;
            case R.id.btn_series_refresh:
                if (!settings.getItems(AppConstants.SERIES_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(BlackPantherActivity.this, AppConstants.SERIES_KEY, new ActionDispatcher2(14, BlackPantherActivity.this));
                } else {
                    refreshSeries();
                }
                break;
            case R.id.btn_setting:
                startActivity(new Intent(BlackPantherActivity.this, SettingActivity.class));
                break;
            case R.id.btn_catch_up:
                if (checkLiveTvAccess()) {
                    startActivity(new Intent(BlackPantherActivity.this, CatchUpActivity.class));
                }
                break;
        }
    }

    /**
     * Returns true when the live TV catalog is stored; otherwise it shows an alert carrying a
     * BlackPantherTask and returns false, so callers simply skip opening their screen.
     */
    public final boolean checkLiveTvAccess() {
        if (!settings.getItems(AppConstants.TV_KEY).isEmpty()) {
            return true;
        }

        DialogHelper.showAlert(BlackPantherActivity.this, new BlackPantherTask(this, 1));
        return false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down is routed to onBackPressed and reported as handled, so the TV and
        // non-TV rules below apply to the hardware key too.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        // On TV, back leaves normally; on other devices it shows a rate prompt and the activity
        // stays open.
        if (AppUtils.isTv(BlackPantherActivity.this)) {
            super.onBackPressed();
        } else {
            DialogHelper.showRatePrompt(BlackPantherActivity.this);
        }
    }

    @Override
    public final void onResume() {
        // The static flag is cleared before recreate so the new instance does not recreate again
        // in its own onResume.
        if (Boolean.TRUE.equals(AppConstants.needsRecreate)) {
            AppConstants.needsRecreate = Boolean.FALSE;
            recreate();
        }
        super.onResume();
    }


    @Override
    public final void onDestroy() {
        // Closing the database can throw; the exception is only logged so super.onDestroy still
        // runs.
        try {
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    /**
     * Sets the category's icon, last-updated text and, when updateVisibility is true, its updating
     * views. Only the literals "date_tv", "date_movies" and "date_series" change anything; null or
     * any other category does nothing. Example: an empty stored catalog gives pendingFlag true, so
     * the refresh icon, an empty text and VISIBLE views; a stored value gives the arrow icon,
     * "Last updated: " plus AppUtils.formatDate of that value, and GONE views.
     */
    public final void updateCategoryUi(Boolean pendingFlag, String category, boolean updateVisibility) {
        if (category != null) {
            // Boolean.TRUE.equals treats a null pendingFlag as false, so null behaves like a
            // loaded category.
            final int resId = Boolean.TRUE.equals(pendingFlag) ? R.drawable.ic_refresh_3 : R.drawable.ic_arrow_right_2;
            final int visibility = Boolean.TRUE.equals(pendingFlag) ? View.VISIBLE : View.GONE;
            String dateText = "";
            switch (category) {
                case "date_tv":
                    liveTvIcon.setImageDrawable(getResources().getDrawable(resId));
                    // The stored catalog string itself is what AppUtils.formatDate turns into the
                    // last-updated text.
                    if (!Boolean.TRUE.equals(pendingFlag)) {
                        final String lastUpdatedDate = settings.getItems(AppConstants.TV_KEY);
                        dateText = "Last updated: " + AppUtils.formatDate(lastUpdatedDate);
                    }
                    liveTvUpdatedText.setText(dateText);
                    // Callers pass false after a successful load so the completion runnable, not
                    // this method, hides the updating views when its animation ends.
                    if (updateVisibility) {
                        findViewById(R.id.livetv_parent_layout).setVisibility(visibility);
                        findViewById(R.id.txt_livetv_updating).setVisibility(visibility);
                        findViewById(R.id.txt_livetv_updating_icon).setVisibility(visibility);
                        findViewById(R.id.livetv_updating_layout).setVisibility(visibility);
                    }
                    break;
                case "date_movies":
                    moviesIcon.setImageDrawable(getResources().getDrawable(resId));
                    if (!Boolean.TRUE.equals(pendingFlag)) {
                        final String lastUpdatedDate = settings.getItems(AppConstants.MOVIE_KEY);
                        dateText = "Last updated: " + AppUtils.formatDate(lastUpdatedDate);
                    }
                    moviesUpdatedText.setText(dateText);
                    if (updateVisibility) {
                        findViewById(R.id.movie_parent_layout).setVisibility(visibility);
                    }
                    break;
                case "date_series":
                    seriesIcon.setImageDrawable(getResources().getDrawable(resId));
                    if (!Boolean.TRUE.equals(pendingFlag)) {
                        final String lastUpdatedDate = settings.getItems(AppConstants.SERIES_KEY);
                        dateText = "Last updated: " + AppUtils.formatDate(lastUpdatedDate);
                    }
                    seriesUpdatedText.setText(dateText);
                    if (updateVisibility) {
                        findViewById(R.id.series_parent_layout).setVisibility(visibility);
                    }
                    break;
            }
        }
    }

    /**
     * Online: starts TvLoadTask, whose LiveTvUpdateListener handles the dialog, animation and
     * result. Offline: hides the bar and shows the error_load toast without starting a task.
     */
    public final void refreshLiveTv() {
        if (DeviceType.isOnline(this)) {
            new TvLoadTask(this, new LiveTvUpdateListener(this)).execute();
        } else {
            liveTvProgress.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.error_load), android.widget.Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same flow for movies with MovieLoadTask2 and MovieUpdateListener.
     */
    public final void refreshMovies() {
        if (DeviceType.isOnline(this)) {
            new MovieLoadTask2(this, new MovieUpdateListener(this)).execute();
        } else {
            movieProgress.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.error_load), android.widget.Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same flow for series with SeriesLoadTask3 and SeriesUpdateListener.
     */
    public final void refreshSeries() {
        if (DeviceType.isOnline(this)) {
            new SeriesLoadTask3(this, new SeriesUpdateListener(this)).execute();
        } else {
            seriesProgress.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.error_load), android.widget.Toast.LENGTH_SHORT);
        }
    }

}
