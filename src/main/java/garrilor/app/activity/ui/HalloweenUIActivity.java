/*
 * Drives a themed home screen. onCreate binds the views, shows today's date and wires the buttons
 * to onClick. It then fills the TV, movie and series sections from stored lists and, when a static
 * load flag is set, starts a timed sync for that section through its own Handler.
 * updateDateSection turns whether a stored list is empty into an icon, date text, card visibility
 * and section visibility, then reads the three stored catalogue sizes off the main thread. onClick
 * opens a screen when the list it needs has data; otherwise it starts a load task, which runs only
 * on devices DeviceType.isTv accepts.
 */
package garrilor.app.activity.ui;

import media.codec.FlagHelper;

import app.dispatch.CallbackHolder;
import app.dispatch.DispatchCallback;
import app.dispatch.TaskRunnable4;

import runnables.DelayedRunnableC;

import app.handlers.ThemeLongClickListener;
import app.handlers.ToggleLongClickListener;
import app.handlers.BaseActivity;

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

import device.DeviceType;

import app.loader.MovieLoadTask2;
import app.loader.SeriesLoadTask3;
import app.loader.TvLoadTask;
import app.loader.XtreamLoginTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.ui.callbacks.ConfirmLongClickListener;
import app.ui.callbacks.HalloweenAltTask;
import app.ui.callbacks.HalloweenTask;
import app.ui.callbacks.MultiTaskRunnable;

import app.tasks.DelayedRunnableB;

import app.dispatch2.ComponentDispatcher;

import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.AppStorage;
import app.api.DatabaseHelper;

import app.dialogs.DialogHelper;
import app.dialogs.ToastUtils;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import config.AppConstants;

import loading.LoadingDialog;

import ads.AdHelper;
import ads.BannerAdListener;
import ads.InterstitialAdListener;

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
 * Handles clicks for all its buttons itself, so onClick switches on the clicked view's id instead
 * of using one listener per button.
 */
public class HalloweenUIActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed as the int argument to HalloweenTask and HalloweenAltTask from the update buttons;
     * isDataLoaded passes 1 to HalloweenTask instead.
     */
    public static final int NONE = 0;

    /**
     * Opened in onCreate and closed in onDestroy; updateDateSection's background task reads the
     * three catalogue sizes from its prefs.
     */
    public AppStorage sizeStore;

    public ApiClient serverHelper;
    /**
     * Every stored-list check goes through getItems on this object, and the download, radio and
     * live-card toggles are read from it too.
     */
    public ApiClient2 preferences;
    public LoadingDialog favoritesManager;
    public DatabaseHelper dbHelper;

    /**
     * The date texts show the last-updated line per section, and the count texts show the
     * formatted catalogue sizes set by updateDateSection.
     */
    public TextView tvDateText, movieDateText, seriesDateText, seriesCountText, movieCountText, liveCountText;
    public ImageView tvIcon, movieIcon, seriesIcon;
    public View tvSection, movieSection, seriesSection;

    public ProgressBar tvProgress, movieProgress, seriesProgress;
    /**
     * Each section's sync is posted on its own Handler. The Handlers are created with the
     * activity, so they bind to the looper of the thread that builds the activity.
     */
    public final Handler tvHandler = new Handler();
    public final Handler movieHandler = new Handler();
    public final Handler seriesHandler = new Handler();
    /**
     * Progress values start at 0 and are reset to 0 before each sync is posted, so the bar always
     * starts empty.
     */
    public int tvProgressCount = 0, movieProgressCount = 0, seriesProgressCount = 0;

    /**
     * Overrides the BaseActivity hook to give this screen's layout.
     */
    @Override
    public final int getLayoutResource() {
        return R.layout.activity_halloween_ui;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window setup runs right after super.onCreate: landscape orientation, then the RTL
        // layout, the secure flag and fullscreen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // -- RTL
        WindowUtils.applyRtlLayout(this);
        // -- Secure
        WindowUtils.applySecureFlag(HalloweenUIActivity.this);
        // -- Window
        WindowUtils.enterFullscreen(this);

        String TAG = AppConstants.DEFAULT_TAG;


        // The outer container's background comes from AppUtils.getBackgroundResource, so the
        // drawable can vary with what that method returns.
        View rLayout = findViewById(R.id.div_outer);
        rLayout.setBackgroundResource(AppUtils.getBackgroundResource(this));

        // The helpers are built before any view binding or the date-section calls below, because
        // updateDateSection and onClick dereference preferences and sizeStore.
        serverHelper = new ApiClient(HalloweenUIActivity.this);
        preferences = new ApiClient2(HalloweenUIActivity.this);
        dbHelper = new DatabaseHelper(HalloweenUIActivity.this);
        sizeStore = new AppStorage(HalloweenUIActivity.this);
        favoritesManager = new LoadingDialog(HalloweenUIActivity.this);
        tvDateText = findViewById(R.id.text_tv_updated);
        movieDateText = findViewById(R.id.text_movie_updated);
        seriesDateText = findViewById(R.id.text_series_updated);
        tvIcon = findViewById(R.id.icon_tv_updated);
        movieIcon = findViewById(R.id.icon_movie_updated);
        seriesIcon = findViewById(R.id.icon_series_updated);
        seriesCountText = findViewById(R.id.text_count_series);
        movieCountText = findViewById(R.id.text_count_movie);
        liveCountText = findViewById(R.id.text_count_live);
        tvSection = findViewById(R.id.div_section_tv);
        movieSection = findViewById(R.id.div_section_movie);
        seriesSection = findViewById(R.id.div_section_series);
        tvProgress = findViewById(R.id.progress_tv);
        movieProgress = findViewById(R.id.progress_movie);
        seriesProgress = findViewById(R.id.progress_series);
        // -- LOGO ASSIGN
        ImageView logoView = findViewById(R.id.app_logo);
        // Devices that DeviceType.isTv accepts get the leanback logo here; all others fall to the
        // else branch and get the launcher icon.
        if (DeviceType.isTv(HalloweenUIActivity.this)) {
            if (DeviceType.isTv(HalloweenUIActivity.this)) {
                logoView.setImageResource(R.drawable.leanback_logo);
            } else if (DeviceType.isTablet(HalloweenUIActivity.this)) {
                logoView.setImageResource(R.drawable.tv_icon_logo);
            } else if (DeviceType.isPhone(HalloweenUIActivity.this)) {
                logoView.setImageResource(R.drawable.tv_logo);
            }
        } else {
            logoView.setImageResource(R.drawable.ic_launcher);
        }

        //-- DATE
        try {
            TextView dayText = findViewById(R.id.text_date);
            // No Locale is passed, so the pattern uses the default locale. It gives an abbreviated
            // weekday, the day without padding, an abbreviated month and a four-digit year. Any
            // failure is only logged and leaves the date view unchanged.
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, d MMM yyyy");
            Date now = Calendar.getInstance().getTime();
            String finalFormat = outputFormat.format(now);

            dayText.setText(finalFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //-- Click
        findViewById(R.id.btn_favorite).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_radio).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_download).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_profile).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_permission).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_setting).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_live).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_movie).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_series).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_cat_live).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_multiple).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_catchup).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_update_live).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_update_movie).setOnClickListener(HalloweenUIActivity.this);
        findViewById(R.id.btn_update_series).setOnClickListener(HalloweenUIActivity.this);


        // The download button is hidden whenever isDownloadEnabled returns false, so its onClick
        // case can only be reached when downloads are enabled.
        if (!preferences.isDownloadEnabled()) {
            findViewById(R.id.btn_download).setVisibility(View.GONE);
        }
        // Boolean.FALSE.equals means only an explicit FALSE hides radio; a null result keeps the
        // button visible.
        if (Boolean.FALSE.equals(preferences.isRadioEnabled())) {
            findViewById(R.id.btn_radio).setVisibility(View.GONE);
        }

        // The three main tiles also take long presses, each handled by a separate listener built
        // with this activity and an int argument.
        findViewById(R.id.btn_live).setOnLongClickListener(new ThemeLongClickListener(HalloweenUIActivity.this, 1));
        findViewById(R.id.btn_movie).setOnLongClickListener(new ToggleLongClickListener(HalloweenUIActivity.this, 2));
        findViewById(R.id.btn_series).setOnLongClickListener(new ConfirmLongClickListener(HalloweenUIActivity.this, 1));

        //--Date
        boolean resultTV = preferences.getItems(AppConstants.TV_KEY).isEmpty();
        // Each section gets true when its stored list is empty. For example, an empty TV list
        // gives the info icon, a blank date, visible card icons and a hidden TV section.
        updateDateSection(resultTV, AppConstants.TV_KEY, true);

        //--Date
        boolean resultMOVIE = preferences.getItems(AppConstants.MOVIE_KEY).isEmpty();
        updateDateSection(resultMOVIE, AppConstants.MOVIE_KEY, true);

        //--Date
        boolean resultSERIES = preferences.getItems(AppConstants.SERIES_KEY).isEmpty();
        updateDateSection(resultSERIES, AppConstants.SERIES_KEY, true);

        // On devices DeviceType.isTv accepts, a login task runs against the stored server URL with
        // an account built from the stored username and password. Its result goes to a
        // ComponentDispatcher built with this activity, and any exception is logged so onCreate
        // goes on.
        try {
            //-- Check User
            if (DeviceType.isTv(HalloweenUIActivity.this)) {
                new XtreamLoginTask(new ComponentDispatcher(12, HalloweenUIActivity.this), preferences.getServerUrl(),
                        serverHelper.createAccount(preferences.getUsername(), preferences.getPassword())).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // -- Start Sync
        if (FlagHelper.checkFlag(AppConstants.tvLoadFlag, "1", true)) {
            // The static flag is set to "0" before the sync starts, so a later onCreate skips this
            // block until something sets the flag again.
            try {
                AppConstants.tvLoadFlag = "0";
                // The TV section shows four card icons while syncing, while movies and series show
                // one each. The progress bar is shown and zeroed before the runnable is posted 10
                // ms later.
                tvProgress.setVisibility(View.VISIBLE);
                tvProgressCount = 0;
                tvProgress.setProgress(tvProgressCount);
                findViewById(R.id.icon_tv_card_0).setVisibility(View.VISIBLE);
                findViewById(R.id.icon_tv_card_1).setVisibility(View.VISIBLE);
                findViewById(R.id.icon_tv_card_2).setVisibility(View.VISIBLE);
                findViewById(R.id.icon_tv_card_3).setVisibility(View.VISIBLE);

                tvHandler.postDelayed(new DelayedRunnableB(4, HalloweenUIActivity.this), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same pattern as the TV sync: clear the movie flag, zero and show the bar, show the
        // single card icon, then post the runnable after 10 ms.
        if (FlagHelper.checkFlag(AppConstants.movieLoadFlag, "1", true)) {
            try {
                AppConstants.movieLoadFlag = "0";
                movieProgress.setVisibility(View.VISIBLE);
                movieProgressCount = 0;
                movieProgress.setProgress(movieProgressCount);
                findViewById(R.id.icon_movie_card_0).setVisibility(View.VISIBLE);

                movieHandler.postDelayed(new MultiTaskRunnable(2, HalloweenUIActivity.this), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same pattern again for series, with its own flag, bar, card icon and Handler.
        if (FlagHelper.checkFlag(AppConstants.seriesLoadFlag, "1", true)) {
            try {
                AppConstants.seriesLoadFlag = "0";
                seriesProgress.setVisibility(View.VISIBLE);
                seriesProgressCount = 0;
                seriesProgress.setProgress(seriesProgressCount);
                findViewById(R.id.icon_series_card_0).setVisibility(View.VISIBLE);

                seriesHandler.postDelayed(new DelayedRunnableC(2, HalloweenUIActivity.this), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // -- Set Focus
        if (AppUtils.isTv(HalloweenUIActivity.this)) {
            findViewById(R.id.btn_live).requestFocus();
        }

        //--Ad logic
        if (!AppUtils.isTv(this)) {
            // Ads are set up only on devices AppUtils.isTv rejects.
            AdHelper adManager = new AdHelper(this);
            adManager.start();
            String type1 = AppConstants.INTERSTITIAL_AD_UNIT;
            String type2 = AppConstants.BANNER_AD_UNIT;
            // The interstitial request is sent when any one of the five ad flags is true, using
            // the interstitial unit id and a request made from a default builder.
            if (AppConstants.AD_FLAG_1 || AppConstants.AD_FLAG_2 || AppConstants.AD_FLAG_3
                    || AppConstants.AD_FLAG_4 || AppConstants.AD_FLAG_5) {
                Context context = getApplicationContext();
                n3.d_2.a_2 builder = new n3.d_2.a_2();
                n3.d_2 adRequest = new n3.d_2(builder);
                InterstitialAdListener.Callback callback = new InterstitialAdListener.Callback();
                H3.b_2.b(context, type1, adRequest, callback);
            }
            // The banner request is built the same way but with an extras bundle added to the
            // builder first, and it uses the banner unit id.
            if (AppConstants.NPA_ENABLED) {// Set this to true if you want non personalized ads
                Context context2 = getApplicationContext();
                n3.d_2.a_2 builder = new n3.d_2.a_2();
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder = builder.a(extras);
                n3.d_2 adRequest = new n3.d_2(builder);
                BannerAdListener.Callback callback2 = new BannerAdListener.Callback();
                z3.a_2.b(context2, type2, adRequest, callback2);
            }
        }
        //-- PERMISSION
        f6.c_2.a().requestPermission(false, new f6.a_2());

        // Runs 600 ms after onCreate on a new Handler bound to the current thread's looper, once
        // the permission request above has been made.
        new Handler().postDelayed(new TaskRunnable4(18, HalloweenUIActivity.this), 600);
    }

    /**
     * The Boolean flag is true when the stored list for the key is empty. tvKey selects the
     * section by matching one of three literal case labels. A null key skips everything, including
     * the count task, and a non-null key matching no label updates no section but still starts the
     * count task. operation decides whether card icons change; all callers shown pass true.
     */
    public final void updateDateSection(Boolean notNeeded, String tvKey, boolean operation) {
        Boolean isNeeded = notNeeded;
        if (tvKey != null) {

            // Both values are chosen once from the flag: empty data gives info_icon and VISIBLE
            // cards, and data present gives tv_icon_base and GONE cards. Boolean.TRUE.equals
            // treats a null flag like false.
            int drawable = (Boolean.TRUE.equals(isNeeded)) ? R.drawable.info_icon : R.drawable.tv_icon_base;
            int visibility = (Boolean.TRUE.equals(isNeeded)) ? View.VISIBLE : View.GONE;

            switch (tvKey) {
                case "date_tv":
                    tvIcon.setImageDrawable(HalloweenUIActivity.this.getResources().getDrawable(drawable));
                    // With data present, the text is "Last updated: " followed by
                    // AppUtils.formatDate applied to the stored TV items. With no data the text is
                    // cleared.
                    tvDateText.setText((Boolean.TRUE.equals(isNeeded)) ? "" : "Last updated: " + AppUtils.formatDate(preferences.getItems(AppConstants.TV_KEY)));
                    if (operation) {
                        findViewById(R.id.icon_tv_card_0).setVisibility(visibility);
                        findViewById(R.id.icon_tv_card_1).setVisibility(visibility);
                        findViewById(R.id.icon_tv_card_2).setVisibility(visibility);
                        findViewById(R.id.icon_tv_card_3).setVisibility(visibility);
                    }
                    // Only an explicit FALSE from isLiveCardEnabled hides a section that has data; a
                    // null result leaves it shown.
                    if (Boolean.TRUE.equals(isNeeded) || Boolean.FALSE.equals(preferences.isLiveCardEnabled())) {
                        tvSection.setVisibility(View.GONE);
                    } else {
                        tvSection.setVisibility(View.VISIBLE);
                    }
                    break;
                case "date_movies":
                    movieIcon.setImageDrawable(HalloweenUIActivity.this.getResources().getDrawable(drawable));
                    movieDateText.setText((Boolean.TRUE.equals(isNeeded)) ? "" : "Last updated: " + AppUtils.formatDate(preferences.getItems(AppConstants.MOVIE_KEY)));
                    if (operation) {
                        findViewById(R.id.icon_movie_card_0).setVisibility(visibility);
                    }
                    // The movie section is also hidden by an explicit FALSE from
                    // isLiveCardEnabled, the same check the TV section uses.
                    if (Boolean.TRUE.equals(isNeeded) || Boolean.FALSE.equals(preferences.isLiveCardEnabled())) {
                        movieSection.setVisibility(View.GONE);
                    } else {
                        movieSection.setVisibility(View.VISIBLE);
                    }
                    break;
                case "date_series":
                    seriesIcon.setImageDrawable(HalloweenUIActivity.this.getResources().getDrawable(drawable));
                    seriesDateText.setText((Boolean.TRUE.equals(isNeeded)) ? "" : "Last updated: " + AppUtils.formatDate(preferences.getItems(AppConstants.SERIES_KEY)));
                    if (operation) {
                        findViewById(R.id.icon_series_card_0).setVisibility(visibility);
                    }
                    // The series section follows the same visibility rule, again reading
                    // isLiveCardEnabled.
                    if (Boolean.TRUE.equals(isNeeded) || Boolean.FALSE.equals(preferences.isLiveCardEnabled())) {
                        seriesSection.setVisibility(View.GONE);
                    } else {
                        seriesSection.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // Reads the stored catalogue sizes off the main thread and shows them
            new AsyncTask() {
                // Written in doInBackground and read in onPostExecute. They start at 0, so a read
                // failure shows zero counts.
                public int seriesCount = 0;
                public int movieCount = 0;
                public int liveCount = 0;

                @Override
                public final Object doInBackground(Object[] objects) {
                    Object[] a = objects;
                    String b = "0";
                    try {
                        // Missing keys fall back to 0. The returned "1" or "0" marks success, but
                        // onPostExecute shows the counts either way.
                        seriesCount = sizeStore.prefs.getInt("series_size_all", 0);
                        movieCount = sizeStore.prefs.getInt("movie_size_all", 0);
                        liveCount = sizeStore.prefs.getInt("live_size_all", 0);
                        b = "1";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return b;
                }

                @Override
                public final void onPostExecute(Object o) {
                    super.onPostExecute((String) o);
                    // Skips the view updates if the activity is finishing by the time the read
                    // completes.
                    if (!isFinishing()) {
                        seriesCountText.setText(AppUtils.formatCount(seriesCount));
                        movieCountText.setText(AppUtils.formatCount(movieCount));
                        liveCountText.setText(AppUtils.formatCount(liveCount));
                    }
                }

            }.execute();
        }
    }

    @Override
    public final void onResume() {

        // Cleared before the refresh, so each time the static flag is set it triggers one refresh
        // of all three sections.
        if (Boolean.TRUE.equals(AppConstants.refreshOnResume)) {
            AppConstants.refreshOnResume = Boolean.FALSE;

            //--Date
            boolean resultTV = preferences.getItems(AppConstants.TV_KEY).isEmpty();
            updateDateSection(resultTV, AppConstants.TV_KEY, true);

            //--Date
            boolean resultMOVIE = preferences.getItems(AppConstants.MOVIE_KEY).isEmpty();
            updateDateSection(resultMOVIE, AppConstants.MOVIE_KEY, true);

            //--Date
            boolean resultSERIES = preferences.getItems(AppConstants.SERIES_KEY).isEmpty();
            updateDateSection(resultSERIES, AppConstants.SERIES_KEY, true);
        }

        // The flag is reset before recreate() so the rebuilt activity does not loop on it.
        // super.onResume still runs afterwards in this call.
        if (Boolean.TRUE.equals(AppConstants.needsRecreate)) {
            AppConstants.needsRecreate=Boolean.FALSE;
            recreate();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Both helpers are closed in one try, so if sizeStore.close throws, dbHelper is not
        // closed; the exception is logged and super.onDestroy still runs.
        try {
            sizeStore.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // -- Validation Logic
        if (AppUtils.isTv(HalloweenUIActivity.this)) {
            super.onBackPressed();
        } else {
            // On devices AppUtils.isTv rejects, back shows the rate prompt instead; this
            // method does not call super, so it does not finish the activity itself.
            DialogHelper.showRatePrompt(HalloweenUIActivity.this);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed and sent to onBackPressed; every other key,
        // and back's up event, goes to the default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onClick(View btn) {

        switch (btn.getId()) {
            // The three main tiles open their screen when the stored list has items; when it is
            // empty they start that section's load instead.
            case R.id.btn_live:
                if (preferences.getItems(AppConstants.TV_KEY).isEmpty()) {
                    refreshTvData();
                } else {
                    startActivity(new Intent(HalloweenUIActivity.this, LiveTvActivity.class));
                }
                break;
            case R.id.btn_movie:
                if (preferences.getItems(AppConstants.MOVIE_KEY).isEmpty()) {
                    refreshMovieData();
                } else {

                    startActivity(new Intent(HalloweenUIActivity.this, MovieActivity.class));

                }
                break;
            case R.id.btn_series:
                if (preferences.getItems(AppConstants.SERIES_KEY).isEmpty()) {
                    refreshSeriesData();
                } else {

                    startActivity(new Intent(HalloweenUIActivity.this, SeriesActivity.class));

                }
                break;
            // Multi-screen, catch-up, categories and radio all depend on the TV list alone through
            // isDataLoaded, even though they open different screens.
            case R.id.btn_multiple:
                if (isDataLoaded()) {
                    startActivity(new Intent(HalloweenUIActivity.this, MultipleScreenActivity.class));
                }
                break;
            case R.id.btn_catchup:
                if (isDataLoaded()) {
                    startActivity(new Intent(HalloweenUIActivity.this, CatchUpActivity.class));
                }
                break;
            case R.id.btn_cat_live:
                if (isDataLoaded()) {
                    startActivity(new Intent(HalloweenUIActivity.this, CategoriesActivity.class));
                }
                break;
            case R.id.btn_radio:
                if (isDataLoaded()) {
                    startActivity(new Intent(HalloweenUIActivity.this, RadioActivity.class));
                }
                break;
            // These buttons open their screen with no data check.
            case R.id.btn_profile:
                startActivity(new Intent(HalloweenUIActivity.this, ProfileActivity.class));
                break;
            case R.id.btn_download:
                startActivity(new Intent(HalloweenUIActivity.this, DownloadActivity.class));
                break;
            case R.id.btn_favorite:
                startActivity(new Intent(HalloweenUIActivity.this, NotificationsActivity.class));
                break;
            case R.id.btn_permission:
                // The permission prompt is shown with a CallbackHolder built with 15 and this
                // activity, which gets the result.
                DialogHelper.showPermissionPrompt(HalloweenUIActivity.this, new CallbackHolder(15, HalloweenUIActivity.this));
                break;
            case R.id.btn_setting:
                startActivity(new Intent(HalloweenUIActivity.this, SettingActivity.class));
                break;

            // The update buttons ask for confirmation through a download prompt when data already
            // exists, and skip straight to the load when the list is empty.
            case R.id.btn_update_live:
                if (!preferences.getItems(AppConstants.TV_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(HalloweenUIActivity.this, AppConstants.TV_KEY, new HalloweenTask(HalloweenUIActivity.this, HalloweenUIActivity.NONE));
                } else {
                    refreshTvData();
                }
                break;
            case R.id.btn_update_movie:
                if (!preferences.getItems(AppConstants.MOVIE_KEY).isEmpty()) {
                    DialogHelper.showDownloadPrompt(HalloweenUIActivity.this, AppConstants.MOVIE_KEY, new HalloweenAltTask(HalloweenUIActivity.this, HalloweenUIActivity.NONE));
                } else {
                    refreshMovieData();
                }
                break;

            case R.id.btn_update_series:
                if (!preferences.getItems(AppConstants.SERIES_KEY).isEmpty()) {
                    // Series passes a DispatchCallback built with 14 and this activity, where live
                    // and movies pass a task class built with NONE.
                    DialogHelper.showDownloadPrompt(HalloweenUIActivity.this, AppConstants.SERIES_KEY, new DispatchCallback(14, HalloweenUIActivity.this));
                } else {
                    refreshSeriesData();
                }
                break;

        }
    }

    /**
     * Returns whether the stored TV list has items. When it is empty it also shows an alert, built
     * with HalloweenTask and 1, before returning false, so callers only need to act on true.
     */
    public final boolean isDataLoaded() {
        if (!preferences.getItems(AppConstants.TV_KEY).isEmpty()) {
            return true;
        } else {
            DialogHelper.showAlert(HalloweenUIActivity.this, new HalloweenTask(HalloweenUIActivity.this, 1));
            return false;
        }
    }

    /**
     * On devices DeviceType.isTv accepts, a load task runs with a callback built from this
     * activity. On any other device the movie bar is hidden and a short error toast is shown, and
     * nothing loads.
     */
    public final void refreshMovieData() {
        //-- GET DEVICE
        if (DeviceType.isTv(HalloweenUIActivity.this)) {
            //-- New Thread (Async Task)
            new MovieLoadTask2(HalloweenUIActivity.this, new HalloweenSecondaryCallback(HalloweenUIActivity.this)).execute();
        } else {
            movieProgress.setVisibility(View.GONE);
            ToastUtils.show(HalloweenUIActivity.this, getString(R.string.error_something_wrong), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same device check for series: load with HalloweenPrimaryCallback on accepted devices,
     * otherwise hide the series bar and show the error toast.
     */
    public final void refreshSeriesData() {
        //-- GET DEVICE
        if (DeviceType.isTv(HalloweenUIActivity.this)) {
            //-- New Thread (Async Task)
            new SeriesLoadTask3(HalloweenUIActivity.this, new HalloweenPrimaryCallback(HalloweenUIActivity.this)).execute();
        } else {
            seriesProgress.setVisibility(View.GONE);
            ToastUtils.show(HalloweenUIActivity.this, getString(R.string.error_something_wrong), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same device check for live TV, with TvLoadTask and HalloweenTertiaryCallback. The TV bar is
     * hidden on rejected devices.
     */
    public final void refreshTvData() {
        //-- GET DEVICE
        if (DeviceType.isTv(HalloweenUIActivity.this)) {
            //-- New Thread (Async Task)
            new TvLoadTask(HalloweenUIActivity.this, new HalloweenTertiaryCallback(HalloweenUIActivity.this)).execute();
        } else {
            tvProgress.setVisibility(View.GONE);
            ToastUtils.show(HalloweenUIActivity.this, getString(R.string.error_something_wrong), Toast.LENGTH_SHORT);
        }
    }

}
