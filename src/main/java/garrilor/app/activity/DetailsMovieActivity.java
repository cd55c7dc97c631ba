/*
 * Shows one movie's details screen, using the stream id, name, icon and rating passed in the
 * launching Intent. onCreate wires the views, shows a resume bar from the movie_seek table and
 * asks for get_vod_info through MovieDetailsTask, with an ActivityHolder as the callback.
 * playMovie starts PlayerMovieActivity only once downloadState is set, and otherwise repeats that
 * request. Favourites are toggled in the fav_movie table, and storage permission is requested with
 * code 1, whose result onRequestPermissionsResult handles. Once updateDownloadProgress runs, it
 * reposts itself on uiHandler every second; onPause and onDestroy remove the pending post.
 */
package garrilor.app.activity;

import android.app.Dialog;
import android.content.Intent;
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
import app.api.ApiClient2;

import app.handlers.BaseActivity;
import app.ui.click.ActionClickListener;
import app.ui.click.MultiActionClickListener;

import app.holder.ActivityHolder;

import config.AppConstants;

import device.DeviceType;

import loading.LoadingDialog;

import app.loader.MovieDetailsTask;

import app.model.MovieInfo;
import app.model.MovieInfo2;
import model.Movie;

import androidx.core.content.ContextCompat;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import okhttp3.MultipartBody;

import app.dialogs.ToastUtils;

import garrilor.app.R;
import garrilor.app.activity.player.PlayerMovieActivity;

public class DetailsMovieActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout contentLayout;
    public FrameLayout overlayContainer;
    public TextView titleView;
    public TextView genreView;
    public TextView yearView;
    public TextView directorView;
    public TextView castView;
    public TextView plotText;
    public TextView durationView;
    public ImageView posterView;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public DatabaseHelper watchHistory;
    /**
     * Read from the launching Intent in onCreate and forwarded under the same keys to the player;
     * any of them is null when its extra was absent.
     */
    public String streamId, streamName, streamIcon, streamRating;
    public LoadingDialog loadingDialog;
    public ImageView favoriteButton;
    public ImageView favouriteIcon;
    public ApiClient vodApi;
    public ApiClient2 sessionManager;
    /**
     * Stays null until set from outside this file; playMovie refuses to open the player while it
     * is null, and download polling marks it as downloading once it exists.
     */
    public MovieInfo2 downloadState;

    public MovieInfo favoriteStore;
    public int pendingRequest;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_movie;
    }

    // Hides either the inline loading frame or the loading dialog, depending on the preference.
    public static void hideLoadingOverlay(DetailsMovieActivity detailsMovieActivity) {
        // The frame-loading preference decides which loading UI is in use: the inline overlay is
        // hidden and emptied, otherwise the dialog is dismissed only if it is showing.
        if (Boolean.TRUE.equals(detailsMovieActivity.sessionManager.isFrameLoading())) {
            detailsMovieActivity.overlayContainer.setVisibility(View.GONE);
            detailsMovieActivity.overlayContainer.removeAllViews();
        } else if (detailsMovieActivity.loadingDialog.isShowing()) {
            detailsMovieActivity.loadingDialog.dismiss();
        }
    }

    /**
     * Returns true at once when the permission for this API level is granted. Otherwise it
     * requests just that permission with request code 1 and returns false, so the answer arrives
     * later in onRequestPermissionsResult. Example: on API 30 without READ_EXTERNAL_STORAGE it
     * requests that permission and returns false.
     */
    public final Boolean checkStoragePermission() {
        String[] strArr;
        int i;
        if (Build.VERSION.SDK_INT >= 33) {
            // A result of 0 is PERMISSION_GRANTED, so any non-zero result means the permission is
            // missing.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") != 0) {
                strArr = new String[]{"android.permission.READ_MEDIA_VIDEO"};
                i = 1;
            } else {
                return true;
            }
        } else if (Build.VERSION.SDK_INT >= 29) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                strArr = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                i = 1;
            } else {
                return true;
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            strArr = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            i = 1;
        } else {
            return true;
        }
        requestPermissions(strArr, i);
        return false;
    }

    /**
     * When offline, only a toast is shown and no request is made. Otherwise a multipart
     * get_vod_info request carries vod_id=streamId and the session credentials, and the task
     * reports back through the holder.
     */
    public final void loadMovieInfo() {
        if (DeviceType.isOnline(this)) {
            ActivityHolder callback = new ActivityHolder(4, this);
            MultipartBody request = ApiClient.buildRequest("get_vod_info", "vod_id", streamId, sessionManager.getUsername(), sessionManager.getPassword());
            new MovieDetailsTask(this, callback, request).execute();
        } else {
            ToastUtils.show(this, getString(R.string.no_internet), Toast.LENGTH_SHORT);
        }
    }

    // Opens the movie player once get_vod_info has given the stream; until then it loads the info.
    public final void playMovie() {
        if (downloadState == null) {
            loadMovieInfo();
            return;
        }
        // The four extras use the same keys onCreate reads; container_extension comes from the
        // loaded info, which is why that info must exist first.
        Intent intent = new Intent(this, PlayerMovieActivity.class);
        intent.putExtra("stream_id", streamId);
        intent.putExtra("stream_name", streamName);
        intent.putExtra("stream_icon", streamIcon);
        intent.putExtra("stream_rating", streamRating);
        intent.putExtra("container_extension", downloadState.containerExtension);
        startActivity(intent);
    }

    // Adds the movie to fav_movie, or takes it out when it is there already.
    public final void toggleFavourite() {
        if (Boolean.TRUE.equals(watchHistory.isFavorite("fav_movie", streamId))) {
            // Deletes every fav_movie row with this stream id, then shows the add icon; the bin
            // icon marks a movie that is a favourite.
            watchHistory.db.delete("fav_movie", "stream_id=?", new String[]{streamId});
            favouriteIcon.setImageResource(R.drawable.ic_favorites_add_icon);
        } else {
            watchHistory.addRecent("fav_movie", new Movie(streamName, streamId, streamIcon, streamRating, ""), 0);
            favouriteIcon.setImageResource(R.drawable.ic_favorites_bin_icon);
        }
    }

    public ImageView downloadBtn;
    public int themeIconRes;
    /**
     * A no-arg Handler binds to the looper of the thread that builds the activity, so posted
     * updates run on the UI thread.
     */
    public final Handler uiHandler = new Handler();
    public ProgressBar progressBar;
    public int updatingUi = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Forces landscape, then applies the RTL layout, the secure flag and fullscreen before any
        // views are looked up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        // The same background resource is applied to both image views.
        themeIconRes = AppUtils.getBackgroundResource(this);
        ((ImageView) findViewById(R.id.ef)).setImageResource(themeIconRes);
        ((ImageView) findViewById(R.id.ea)).setImageResource(themeIconRes);
        findViewById(R.id.dg).setOnClickListener(view -> finish());
        // On TV the on-screen back control is hidden; onKeyDown handles the back key instead.
        if (AppUtils.isTv(this)) {
            findViewById(R.id.dg).setVisibility(View.GONE);
        }
        this.loadingDialog = new LoadingDialog(this);
        this.streamId = getIntent().getStringExtra("stream_id");
        this.streamName = getIntent().getStringExtra("stream_name");
        this.streamIcon = getIntent().getStringExtra("stream_icon");
        this.streamRating = getIntent().getStringExtra("stream_rating");
        this.vodApi = new ApiClient(this);
        watchHistory = new DatabaseHelper(this);
        this.sessionManager = new ApiClient2(this);
        this.contentLayout = (LinearLayout) findViewById(R.id.l9);
        this.overlayContainer = (FrameLayout) findViewById(R.id.aw);
        this.posterView = (ImageView) findViewById(2131362222);
        this.titleView = (TextView) findViewById(2131362742);
        this.favoriteButton = (ImageView) findViewById(2131362201);
        this.favouriteIcon = (ImageView) findViewById(2131362191);
        this.progressBar = (ProgressBar) findViewById(2131362455);
        this.downloadBtn = (ImageView) findViewById(2131362192);
        this.genreView = (TextView) findViewById(2131362712);
        this.yearView = (TextView) findViewById(2131362751);
        this.directorView = (TextView) findViewById(2131362716);
        this.castView = (TextView) findViewById(2131362728);
        this.plotText = (TextView) findViewById(2131362694);
        this.durationView = (TextView) findViewById(2131362746);
        this.star1 = (ImageView) findViewById(2131362241);
        this.star2 = (ImageView) findViewById(2131362242);
        this.star3 = (ImageView) findViewById(2131362243);
        this.star4 = (ImageView) findViewById(2131362244);
        this.star5 = (ImageView) findViewById(2131362245);

        // The returned Boolean is discarded here, so a click only checks for or requests storage
        // permission.
        this.favoriteButton.setOnClickListener(view -> checkStoragePermission());
        this.favouriteIcon.setOnClickListener(view -> toggleFavourite());

        ProgressBar resumeBar = findViewById(R.id.tn);
        TextView playText = findViewById(R.id.zs);
        // With a saved seek entry, the label reads continue watching and the bar shows the saved
        // position if it is above zero; without one, the label reads play and the bar is hidden.
        if (Boolean.TRUE.equals(watchHistory.hasEntry("movie_seek", streamId, streamName))) {
            playText.setText(R.string.continue_watching);
            try {
                long getPositionFromDB = watchHistory.getSeekPosition("movie_seek", streamId, streamName);
                if (getPositionFromDB > 0) {
                    resumeBar.setVisibility(View.VISIBLE);
                    // The cast to int is checked by comparing it with the long. Example:
                    // 3,000,000,000 casts to -1,294,967,296, the values differ, the thrown
                    // ArithmeticException is caught, and the bar is hidden.
                    int i = (int) getPositionFromDB;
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
        findViewById(R.id.oz).setOnClickListener(v -> playMovie());
        findViewById(R.id.movie_trailer_button).setOnClickListener(new MultiActionClickListener(3, this));
        findViewById(R.id.p0).setOnClickListener(view -> loadMovieInfo());
        findViewById(R.id.dh).setOnClickListener(v -> loadMovieInfo());
        // The info is requested once at creation, and again each time p0 or dh is clicked (oz
        // too, until it has arrived).
        loadMovieInfo();
        // On TV the play control takes focus so D-pad users start on it.
        if (AppUtils.isTv(this)) {
            findViewById(R.id.oz).requestFocus();
        }

        downloadBtn.setOnClickListener(new ActionClickListener(5, this));

        LinearLayout linearLayoutAds = findViewById(R.id.dl);
        vodApi.loadAd(linearLayoutAds, AppConstants.adUnit);

    }

    @Override
    public final void onDestroy() {
        try {
            // Stops the one-second polling so no update is posted to a destroyed activity.
            uiHandler.removeCallbacks(progressUpdater);
            Dialog dialog = loadingDialog;
            // A dialog still showing when the activity is destroyed would leak its window, so it
            // is cancelled first.
            if (dialog != null && dialog.isShowing()) {
                loadingDialog.cancel();
            }
            if (watchHistory != null) {
                watchHistory.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Action 0 is ACTION_DOWN. Key 4 is BACK, which finishes the screen, and key 3 is HOME,
        // which goes home; every other key goes to the default handling.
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
            // Polling stops while the activity is paused.
            uiHandler.removeCallbacks(progressUpdater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Code 1 is the one checkStoragePermission uses; codes 1 and 103 both toast when the
        // result array is empty, as with a cancelled request, or the first result is not granted.
        // A grant triggers nothing more here.
        if (i == 1) {
            if (iArr.length <= 0 || iArr[0] != 0) {
                Toast.makeText(this, getResources().getString(R.string.read_storage_denied), Toast.LENGTH_SHORT).show();
            }
        } else if (i == 103 && (iArr.length <= 0 || iArr[0] != 0)) {
            Toast.makeText(this, getResources().getString(R.string.read_storage_denied), Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    /**
     * Each run calls updateDownloadProgress, whose finally block posts this runnable again,
     * forming a one-second loop.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateDownloadProgress();
        }
    };

    // Shows the progress of this movie's download, if queued, and polls again every second.
    public final void updateDownloadProgress() {
        try {
            // A null or empty download list hides both the progress bar and the download button.
            if (DownloadService.downloads != null) {
                if (!DownloadService.downloads.isEmpty()) {
                    boolean bool = false;
                    for (int i = 0; i < DownloadService.downloads.size(); i++) {
                        // The first entry with this movie's streamId wins. If streamId is null
                        // this throws, the catch logs it and polling still continues.
                        if ((streamId).equals(DownloadService.downloads.get(i).streamId)) {
                            bool = true;
                            if (downloadState != null) {
                                // The flag is set only when the movie info has been loaded; the
                                // bar and button are shown either way.
                                downloadState.downloading = true;
                            }
                            progressBar.setVisibility(View.VISIBLE);
                            downloadBtn.setVisibility(View.VISIBLE);
                            progressBar.setProgress(DownloadService.downloads.get(i).progress);
                            break;
                        }
                    }
                    // No entry matched this movie, so its progress UI is hidden.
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
            // Removing before posting keeps at most one pending update, so repeated calls never
            // stack extra loops. Because it sits in finally, polling goes on even after an
            // exception.
            uiHandler.removeCallbacks(progressUpdater);
            uiHandler.postDelayed(progressUpdater, 1000);
        }
    }
}
