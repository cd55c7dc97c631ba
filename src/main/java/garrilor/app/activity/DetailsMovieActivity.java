package garrilor.app.activity;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.DatabaseHelper;
import api.PrefManager;

import app.handlers.BaseActivity;

import callbacks.ActivityHolder;

import config.AppConstants;

import device.DeviceType;

import dialogs.LoadingDialog;

import app.loader.MovieDetailsTask;

import models.MovieInfo;
import models.VodInfo;

import permissions.PermissionCompat;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import requests.Account;

import app.dialogs.ToastUtils;

import garrilor.app.R;

public class DetailsMovieActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout contentLayout;
    public FrameLayout overlayFrame;
    public TextView titleText;
    public TextView genreText;
    public TextView yearText;
    public TextView directorText;
    public TextView castText;
    public TextView plotText;
    public TextView durationText;
    public ImageView coverImage;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public DatabaseHelper dbHelper;
    public String vod_id, vod_name, streamIcon, stream_rating;
    public LoadingDialog loadingDialog;
    public ImageView favouriteButton;
    public ImageView favouriteIcon;
    public ApiClient vodDataClient;
    public PrefManager sharedPrefManager;
    public VodInfo downloadInfo;

    public MovieInfo favouriteRealm;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_movie;
    }

    // Hides either the inline loading frame or the loading dialog, depending on the preference.
    public static void hideLoading(DetailsMovieActivity detailsMovieActivity) {
        // A null preference counts as false, so the dialog path is the default.
        if (Boolean.TRUE.equals(detailsMovieActivity.sharedPrefManager.isFrameLoading())) {
            detailsMovieActivity.overlayFrame.setVisibility(View.GONE);
            detailsMovieActivity.overlayFrame.removeAllViews();
        } else if (detailsMovieActivity.loadingDialog.isShowing()) {
            detailsMovieActivity.loadingDialog.dismiss();
        }
    }

    public final Boolean checkStoragePermission() {
        String[] strArr;
        int i;
        // Picks the permission by API level: READ_MEDIA_VIDEO from 33, READ_EXTERNAL_STORAGE from
        // 29 to 32, WRITE_EXTERNAL_STORAGE below. Returns true only when the check result is 0;
        // otherwise it starts a request and returns false.
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionCompat.check(this, "android.permission.READ_MEDIA_VIDEO") != 0) {
                strArr = new String[]{"android.permission.READ_MEDIA_VIDEO"};
                i = 1;
            } else {
                return true;
            }
        } else if (Build.VERSION.SDK_INT >= 29) {
            if (PermissionCompat.check(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                strArr = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                i = 1;
            } else {
                return true;
            }
        } else if (PermissionCompat.check(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            strArr = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            i = 1;
        } else {
            return true;
        }
        // Request code 1 is the code onRequestPermissionsResult checks to show the denial toast.
        requestPermissions(strArr, i);
        return false;
    }

    public final void loadMovieInfo() {
        // Without a network, no request is built and only a toast is shown.
        if (DeviceType.isNetworkAvailable(this)) {
            ActivityHolder callback = new ActivityHolder(4, this);
            Account request = ApiClient.buildRequest("get_vod_info", "vod_id", vod_id, sharedPrefManager.getUsername(), sharedPrefManager.getPassword());
            new MovieDetailsTask(this, callback, request).execute();
        } else {
            ToastUtils.show(this, getString(R.string.no_internet), Toast.LENGTH_SHORT);
        }
    }

    public ImageView downloadBtn;
    public int theme;
    public final Handler uiHandler = new Handler();
    public ProgressBar progressBar;
    public int updatingUi = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        theme = AppUtils.getThemeResource(this);
        ((ImageView) findViewById(R.id.ef)).setImageResource(theme);
        ((ImageView) findViewById(R.id.ea)).setImageResource(theme);
        findViewById(R.id.dg).setOnClickListener(view -> finish());
        // On TV devices this view is hidden and focus goes to a button below, so a D-pad can start
        // from there.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.dg).setVisibility(View.GONE);
        }
        this.loadingDialog = new LoadingDialog(this);
        this.vod_id = getIntent().getStringExtra("stream_id");
        this.vod_name = getIntent().getStringExtra("stream_name");
        this.streamIcon = getIntent().getStringExtra("stream_icon");
        this.stream_rating = getIntent().getStringExtra("stream_rating");
        this.vodDataClient = new ApiClient(this);
        dbHelper = new DatabaseHelper(this);
        this.sharedPrefManager = new PrefManager(this);
        this.contentLayout = (LinearLayout) findViewById(R.id.l9);
        this.overlayFrame = (FrameLayout) findViewById(R.id.aw);
        this.coverImage = (ImageView) findViewById(2131362222);
        this.titleText = (TextView) findViewById(2131362742);
        this.favouriteButton = (ImageView) findViewById(2131362201);
        this.favouriteIcon = (ImageView) findViewById(2131362191);
        this.progressBar = (ProgressBar) findViewById(2131362455);
        this.downloadBtn = (ImageView) findViewById(2131362192);
        this.genreText = (TextView) findViewById(2131362712);
        this.yearText = (TextView) findViewById(2131362751);
        this.directorText = (TextView) findViewById(2131362716);
        this.castText = (TextView) findViewById(2131362728);
        this.plotText = (TextView) findViewById(2131362694);
        this.durationText = (TextView) findViewById(2131362746);
        this.star1 = (ImageView) findViewById(2131362241);
        this.star2 = (ImageView) findViewById(2131362242);
        this.star3 = (ImageView) findViewById(2131362243);
        this.star4 = (ImageView) findViewById(2131362244);
        this.star5 = (ImageView) findViewById(2131362245);

        this.favouriteButton.setOnClickListener(view -> checkStoragePermission());

        ProgressBar resumeBar = findViewById(R.id.tn);
        TextView playText = findViewById(R.id.zs);
        // Boolean.TRUE.equals treats a null result like false, so the play label and hidden bar
        // are the fallback.
        if (Boolean.TRUE.equals(dbHelper.hasEntry("movie_seek", vod_id, vod_name))) {
            playText.setText(R.string.continue_watching);
            try {
                long getPositionFromDB = dbHelper.getPosition("movie_seek", vod_id, vod_name);
                if (getPositionFromDB > 0) {
                    resumeBar.setVisibility(View.VISIBLE);
                    int i = (int) getPositionFromDB;
                    // The cast keeps only the low 32 bits, so a position outside int range (e.g.
                    // 3,000,000,000) differs after the round trip. The exception sends it to the
                    // catch, which hides the bar instead of showing a wrong value.
                    if (getPositionFromDB != i) {
                        throw new ArithmeticException();
                    }
                    resumeBar.setProgress(i);
                } else {
                    resumeBar.setVisibility(View.GONE);
                }
            } catch (Exception unused) {
                resumeBar.setVisibility(View.GONE);
            }
        } else {
            playText.setText(R.string.play);
            resumeBar.setVisibility(View.GONE);
        }
        findViewById(R.id.oz).setOnClickListener(v -> loadMovieInfo());
        findViewById(R.id.p0).setOnClickListener(view -> loadMovieInfo());
        findViewById(R.id.dh).setOnClickListener(v -> loadMovieInfo());
        // The info is requested once at creation, and again each time one of the three buttons
        // above is clicked.
        loadMovieInfo();
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.oz).requestFocus();
        }

        downloadBtn.setOnClickListener(v -> updateDownloadProgress());

        LinearLayout linearLayoutAds = findViewById(R.id.dl);
        vodDataClient.loadAd(linearLayoutAds, AppConstants.adUnit);

    }

    @Override
    public final void onDestroy() {
        // Failures here are only logged so super.onDestroy always runs.
        try {
            // Without this, the one-second poll would keep touching views after the activity is
            // gone.
            uiHandler.removeCallbacks(progressUpdater);
            Dialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                loadingDialog.cancel();
            }
            if (dbHelper != null) {
                dbHelper.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 0 is KeyEvent.ACTION_DOWN, 4 is KEYCODE_BACK and 3 is KEYCODE_HOME. Other keys and
        // key-up events go to the superclass.
        if (keyEvent.getAction() == 0) {
            if (i == 4) {
                finish();
                return true;
            } else if (i == 3) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onPause() {
        try {
            // Stops the poll while the activity is not visible. Nothing here restarts it; it
            // resumes only when updateDownloadProgress is called again.
            uiHandler.removeCallbacks(progressUpdater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i == 1) {
            // An empty result array, which the platform returns when the request is interrupted,
            // counts as a denial along with any non-zero grant result.
            if (iArr.length <= 0 || iArr[0] != 0) {
                Toast.makeText(this, getResources().getString(R.string.read_storage_denied), Toast.LENGTH_SHORT).show();
            }
        } else if (i == 103 && (iArr.length <= 0 || iArr[0] != 0)) {
            Toast.makeText(this, getResources().getString(R.string.read_storage_denied), Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateDownloadProgress();
        }
    };

    // Shows the progress of this movie's download, if queued, and polls again every second.
    public final void updateDownloadProgress() {
        try {
            if (DownloadService.downloads != null) {
                if (!DownloadService.downloads.isEmpty()) {
                    boolean bool = false;
                    for (int i = 0; i < DownloadService.downloads.size(); i++) {
                        // The first entry whose streamId equals vod_id wins. If vod_id is null
                        // this throws, the catch logs it and polling still continues.
                        if ((vod_id).equals(DownloadService.downloads.get(i).streamId)) {
                            bool = true;
                            if (downloadInfo != null) {
                                downloadInfo.downloading = true;
                            }
                            progressBar.setVisibility(View.VISIBLE);
                            downloadBtn.setVisibility(View.VISIBLE);
                            progressBar.setProgress(DownloadService.downloads.get(i).progress);
                            break;
                        }
                    }
                    // No matching entry, an empty list or a null list all hide both the bar and
                    // the button.
                    if (!bool) {
                        progressBar.setVisibility(View.GONE);
                        downloadBtn.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    downloadBtn.setVisibility(View.GONE);
                }
            } else {
                progressBar.setVisibility(View.GONE);
                downloadBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            uiHandler.removeCallbacks(progressUpdater);
            // Removing any queued run before posting keeps at most one poll pending, so repeated
            // clicks don't stack loops. Being in finally, the poll is rescheduled even after an
            // exception; only onPause and onDestroy stop it.
            uiHandler.postDelayed(progressUpdater, 1000);
        }
    }
}
