package garrilor.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import app.api.ApiClient2;
import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.handlers.PrimaryPlayerListener;
import app.handlers.SecondaryPlayerListener;
import app.handlers.TertiaryPlayerListener;
import app.handlers.ThemeLongClickListener;
import app.handlers.ToggleLongClickListener;
import app.handlers.ViewClickHandler;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener2;
import config.AppConstants;

import garrilor.app.R;

/**
 * One to three live channels at once, in the layout of the setting screen_data. A click on a
 * screen picks its channel, a long press reloads it.
 */
public class MultipleScreenActivity extends BaseActivity {
    /** Request codes of the channel pickers of screens 1, 2 and 3, as their click handlers pass them. */
    public static final int[] PICK_CODES = {1, 102, 104};
    public ExoPlayer firstPlayer, secondPlayer, thirdPlayer;
    public View firstLoadingView, secondLoadingView, thirdLoadingView;
    public View firstErrorView, secondErrorView, thirdErrorView;
    public View firstControlsView, secondControlsView, thirdControlsView;
    public ApiClient2 settingsStore;
    /** The stream id picked for each screen (its URL in direct-URL mode); null while none. */
    public final String[] streams = new String[3];

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_multiple_screen;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        settingsStore = new ApiClient2(this);

        // screen_data 1: one screen; 2: two side by side; 3: two one above the other; 4: one above
        // two; 5 (default): one beside two.
        int layout = settingsStore.prefs.getInt("screen_data", 5);
        ((LinearLayout) findViewById(R.id.screens)).setOrientation(layout == 3 || layout == 4 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        ((LinearLayout) findViewById(R.id.screens_column)).setOrientation(layout == 4 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        findViewById(R.id.screens_column).setVisibility(layout == 1 ? View.GONE : View.VISIBLE);
        findViewById(R.id.screen_3).setVisibility(layout >= 4 ? View.VISIBLE : View.GONE);

        firstLoadingView = findViewById(R.id.loading_1);
        secondLoadingView = findViewById(R.id.loading_2);
        thirdLoadingView = findViewById(R.id.loading_3);
        firstErrorView = findViewById(R.id.error_1);
        secondErrorView = findViewById(R.id.error_2);
        thirdErrorView = findViewById(R.id.error_3);
        firstControlsView = findViewById(R.id.controls_1);
        secondControlsView = findViewById(R.id.controls_2);
        thirdControlsView = findViewById(R.id.controls_3);

        findViewById(R.id.screen_1).setOnClickListener(new ViewClickHandler(5, this));
        findViewById(R.id.screen_2).setOnClickListener(new ActivityClickHandler(6, this));
        findViewById(R.id.screen_3).setOnClickListener(new ActionClickListener2(6, this));
        findViewById(R.id.screen_1).setOnLongClickListener(view -> {
            reloadScreen(0);
            return true;
        });
        findViewById(R.id.screen_2).setOnLongClickListener(new ThemeLongClickListener(this, 0));
        findViewById(R.id.screen_3).setOnLongClickListener(new ToggleLongClickListener(this, 0));
        findViewById(R.id.screen_1).requestFocus();

        // Opened from the live player: its channel plays in the first screen.
        if (getIntent().getBooleanExtra("is_player", false)) {
            streams[0] = getIntent().getStringExtra("stream_id");
            reloadScreen(0);
        }
    }

    /** Opens the channel picker of the screen whose request code this is. */
    public final void selectScreen(int requestCode) {
        boolean directUrl = settingsStore.getMode().equals(AppConstants.LOGIN_PLAYLIST);
        startActivityForResult(new Intent(this, directUrl ? FilterPlaylistActivity.class : FilterActivity.class), requestCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        for (int screen = 0; screen < PICK_CODES.length; screen++) {
            if (requestCode == PICK_CODES[screen]) {
                streams[screen] = data.getStringExtra("stream_id");
                reloadScreen(screen);
            }
        }
    }

    /** Reloads screen 0, 1 or 2 with its own player and views. */
    public final void reloadScreen(int screen) {
        if (screen == 0) {
            reloadPlayer(firstPlayer, firstLoadingView, firstErrorView, R.id.video_view_1, R.id.player_info_1, firstControlsView);
        } else if (screen == 1) {
            reloadPlayer(secondPlayer, secondLoadingView, secondErrorView, R.id.video_view_2, R.id.player_info_2, secondControlsView);
        } else {
            reloadPlayer(thirdPlayer, thirdLoadingView, thirdErrorView, R.id.video_view_3, R.id.player_info_3, thirdControlsView);
        }
    }

    /**
     * Plays the screen's stream (the screen of videoViewId) in a new player, after releasing the
     * old one. Its listener shows the video, info and controls once ready, or the error view.
     */
    public final void reloadPlayer(ExoPlayer player, View loadingView, View errorView, int videoViewId, int infoViewId, View controlsView) {
        int screen = videoViewId == R.id.video_view_1 ? 0 : videoViewId == R.id.video_view_2 ? 1 : 2;
        if (streams[screen] == null) {
            return;
        }
        if (player != null) {
            player.release();
        }
        errorView.setVisibility(View.GONE);
        controlsView.setVisibility(View.GONE);
        findViewById(infoViewId).setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (!settingsStore.getUserAgent().isEmpty()) {
            httpFactory.setUserAgent(settingsStore.getUserAgent());
        }
        ExoPlayer newPlayer = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(httpFactory)).build();
        Player.Listener listener = screen == 0 ? new PrimaryPlayerListener(this) : screen == 1 ? new SecondaryPlayerListener(this) : new TertiaryPlayerListener(this);
        newPlayer.addListener(listener);
        PlayerView playerView = findViewById(videoViewId);
        playerView.setUseController(false);
        playerView.setPlayer(newPlayer);

        // As in the live player: a direct URL as it is, else the live stream in the format set.
        String url = settingsStore.getMode().equals(AppConstants.LOGIN_PLAYLIST) ? streams[screen]
                : settingsStore.buildStreamUrl(streams[screen], settingsStore.prefs.getInt("live_format", 0) == 1 ? ".ts" : ".m3u8");
        newPlayer.setMediaItem(MediaItem.fromUri(url));
        // Only the first screen is heard.
        newPlayer.setVolume(screen == 0 ? 1f : 0f);
        newPlayer.setPlayWhenReady(true);
        newPlayer.prepare();
        if (screen == 0) {
            firstPlayer = newPlayer;
        } else if (screen == 1) {
            secondPlayer = newPlayer;
        } else {
            thirdPlayer = newPlayer;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        for (ExoPlayer player : new ExoPlayer[]{firstPlayer, secondPlayer, thirdPlayer}) {
            if (player != null) {
                player.pause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        for (ExoPlayer player : new ExoPlayer[]{firstPlayer, secondPlayer, thirdPlayer}) {
            if (player != null) {
                player.play();
            }
        }
    }

    @Override
    public final void onDestroy() {
        for (ExoPlayer player : new ExoPlayer[]{firstPlayer, secondPlayer, thirdPlayer}) {
            if (player != null) {
                player.release();
            }
        }
        super.onDestroy();
    }
}
