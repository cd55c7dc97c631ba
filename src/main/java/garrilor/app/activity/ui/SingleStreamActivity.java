/*
 * Shows a landscape screen with a two-column grid of stream entries, or a placeholder view when
 * the entry list is empty. onCreate sets up the window, views and database helper, starts a
 * background task, loads ads on non-TV devices, asks for permissions and posts a delayed runnable.
 * Clicks route to the download, notification or player-selection screens. Back behaviour depends
 * on whether the device is a TV. The streams list and view fields are created in onCreate, so
 * updateEmptyState must only run after that.
 */
package garrilor.app.activity.ui;

import app.dispatch.IndexedRunnable;
import app.dispatch.RecyclerViewUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdHelper;
import app.ads.BannerAdManager;
import app.ads.InterstitialAdManager;
import app.api.DatabaseHelper;
import app.catchup.BackgroundTask;
import config.AppConstants;
import device.DeviceType;
import app.dialog.CipherTaskHandler;
import app.dialogs.DialogHelper;
import app.handlers.BaseActivity;
import app.model.SingleUrlEntry;
import app.platform.AppUtils;
import app.platform.WindowUtils;

import adrequest.AdLoadRequest;
import banner.BannerLoader;
import interstitial.InterstitialLoader;
import permission.PermissionManager;
import permission.PermissionRequest;

import java.util.ArrayList;

import garrilor.app.R;
import garrilor.app.activity.DownloadActivity;
import garrilor.app.activity.NotificationsActivity;
import garrilor.app.activity.SelectPlayerActivity;

@SuppressWarnings({"deprecation", "ConstantConditions"})

public class SingleStreamActivity extends BaseActivity implements View.OnClickListener {

    // Assigned in onCreate and null before then, like the other view and data fields here.
    public RecyclerView streamList;
    public DatabaseHelper dataSource;
    public ArrayList<SingleUrlEntry> streams;
    public FrameLayout emptyContainer;

    public static final int DEFAULT_INDEX;
    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_sp;
    }

    // Chooses between list and placeholder only by whether streams holds entries, so it must be
    // called again after the list changes.
    public final void updateEmptyState() {
        if (streams.isEmpty()) {
            // On TV, focus moves to the change-player button while the list is hidden.
            if (AppUtils.isTv(this)) {
                findViewById(R.id.changePlayer).requestFocus();
            }
            streamList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first means repeated calls leave one placeholder instead of stacking
            // copies.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the root's layout params only take effect through
            // addView below.
            @SuppressLint("InflateParams") View playerView = inflater.inflate(R.layout.rv_empty_view, null);
            View helpTitle = playerView.findViewById(R.id.helpTitle);
            helpTitle.setVisibility(View.GONE);
            emptyContainer.addView(playerView);
        } else {
            streamList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);

        }
    }

    @Override
    public final void onBackPressed() {
            if (AppUtils.isTv(SingleStreamActivity.this)) {
                super.onBackPressed();
            } else {
                DialogHelper.showRatePrompt(SingleStreamActivity.this);
            }
    }

    @Override public void onClick(View v) {

            switch (v.getId()) {

                case R.id.goToSettings:
                    Intent moreStreams = new Intent(SingleStreamActivity.this, DownloadActivity.class);
                    startActivity(moreStreams);
                    break;

                // Resets the stored login type to the default and opens player selection with
                // CLEAR_TOP and an empty "from" extra. It then finishes this activity so back does
                // not return here. apply() writes the preference asynchronously.
                case R.id.changePlayer:
                    // Constructed only for its side effects; the instance is not kept.
                    new CipherTaskHandler(SingleStreamActivity.this);
                    SharedPreferences.Editor sphEditor =
                            getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit();
                    sphEditor.putString("login_type", AppConstants.LOGIN_TYPE_DEFAULT);
                    sphEditor.apply();
                    Intent gotoSelectPlayer = new Intent(this, SelectPlayerActivity.class);
                    gotoSelectPlayer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    gotoSelectPlayer.putExtra("from", "");
                    startActivity(gotoSelectPlayer);
                    finish();
                    break;

                case R.id.gotoNotification:
                    Intent goToNotifications = new Intent(SingleStreamActivity.this, NotificationsActivity.class);
                    startActivity(goToNotifications);
                    break;

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to landscape before the views are set up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.enterFullscreen(SingleStreamActivity.this);
        WindowUtils.enterFullscreen(this);
        WindowUtils.keepScreenOn(this);


        String dnsName = AppConstants.dns;

        findViewById(R.id.lastStreamNote).setBackgroundResource(AppUtils.getBackgroundResource(this));

        // Opened here and closed in onDestroy, so it stays valid for the whole lifetime of the
        // activity.
        dataSource = new DatabaseHelper(this);
        streams = new ArrayList<>();

        emptyContainer = findViewById(R.id.empty_container);
        streamList = findViewById(R.id.stream_list);
        RecyclerView.LayoutManager streamListLayoutManager;

            // A grid with two columns per row.
            streamListLayoutManager = new GridLayoutManager(this, 2);
        ((GridLayoutManager) streamListLayoutManager)
                .setSpanCount(2);
        streamList.setLayoutManager(streamListLayoutManager);
        RecyclerViewUtils.configure(streamList);

         // Tells the RecyclerView that changes to its items do not change its own size, so it can
         // skip a full relayout on each update.
         streamList.setHasFixedSize(true);

        // Started with an empty argument array. Its result is handled inside the task, not here.
        BackgroundTask mBackgroundTask = new BackgroundTask(2, SingleStreamActivity.this);
        //noinspection unchecked
        mBackgroundTask.execute(new String[0]);

        // All three buttons share the onClick switch above.
        findViewById(R.id.gotoNotification).setOnClickListener(this);
        findViewById(R.id.goToSettings).setOnClickListener(this);
        findViewById(R.id.changePlayer).setOnClickListener(this);

        ImageView imgBg = findViewById(R.id.bg_decor);
        // On a large screen that is none of TV, tablet or phone, no branch matches and the image
        // keeps its layout default.
        if (DeviceType.isLargeScreen(this)) {
            if (DeviceType.isTv(this)) {
                imgBg.setImageResource(R.drawable.bg_decor_lg);
            } else if (DeviceType.isTablet(this)) {
                imgBg.setImageResource(R.drawable.bg_decor_tablet);
            } else if (DeviceType.isPhone(this)) {
                imgBg.setImageResource(R.drawable.bg_decor_hdpi);
            }
        } else {
            imgBg.setImageResource(R.drawable.bg_decor_mobile);
        }

        if(!AppUtils.isTv(this)) {
            AdHelper mAdHelper = new AdHelper(this);
            mAdHelper.initialize();
        }

        // Ads are skipped entirely on TV. One interstitial is preloaded if any of the five
        // placement flags is set, so a single load serves every placement.
        if (!AppUtils.isTv(this)) {
            if (AppConstants.interstitialOnLaunch || AppConstants.interstitialOnLive || AppConstants.interstitialOnMovies ||
                    AppConstants.interstitialOnSeries || AppConstants.interstitialOnPlayer) {
                InterstitialLoader.load(getApplicationContext(), AppConstants.interstitialAdUnitId,
                        new AdLoadRequest(new AdLoadRequest.Builder()), new InterstitialAdManager.LoadCallback());

            }
            if (AppConstants.bannerAdsEnabled) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                BannerLoader.load(getApplicationContext(), AppConstants.bannerAdUnitId,
                        new AdLoadRequest(new AdLoadRequest.Builder().addExtras(extras)), new BannerAdManager.LoadCallback());
            }
        }

        PermissionManager.getInstance().requestPermission(false, new PermissionRequest());

        // A Handler created in onCreate uses the main looper, so the runnable runs on the UI
        // thread 600 ms after creation.
        new Handler().postDelayed(new IndexedRunnable(10, this), 600);

    }

    @Override
    public final void onDestroy() {
        // Catching the close failure means super.onDestroy still runs.
        try {
            dataSource.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent event) {
        // The back key is sent to onBackPressed and consumed, so the TV and non-TV rule there also
        // covers hardware back. Other keys go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(i, event);
        }
    }

    @Override
    public final void onResume() {
        // Boolean.TRUE.equals treats a null flag as false. The flag is cleared before recreate()
        // so that the new instance does not recreate again in a loop.
        if (Boolean.TRUE.equals(AppConstants.needsRecreate)) {
            AppConstants.needsRecreate = false;
            recreate();
        }
        super.onResume();
    }
}
