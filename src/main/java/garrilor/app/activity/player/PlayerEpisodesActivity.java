/*
 * Plays a series' episodes in order with ExoPlayer over HTTP. AppConstants.episodeList serves as
 * the playlist and AppConstants.episodePosition as the cursor. refreshPlayer looks up the current
 * episode's epi_seek mark, and playFrom builds the stream URL and starts playback there.
 * PlayerListener moves the cursor forward when an episode ends, retries after errors and may start
 * an EpisodesTimer. savePosition writes the mark on pause and before the cursor moves. The player
 * and enhancer are static and are released in onDestroy.
 */
package garrilor.app.activity.player;

import android.content.pm.ActivityInfo;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.DatabaseHelper;
import app.dialogs.EpisodesPlayerState;
import app.dispatch.CallbackHolder;
import app.dispatch.TaskRunnable3;
import app.dispatch.TaskRunnable4;
import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.media2.AudioRendererFactory;
import app.model.Episode;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.player.timers.EpisodesTimer;
import app.ui.click.ActionClickListener;
import app.ui.click.ActionClickListener2;
import app.ui.click.MultiActionClickListener;
import config.AppConstants;

import garrilor.app.R;
import garrilor.app.util.player.CustomPlayerView;

/**
 * Plays AppConstants.episodeList[episodePosition] from series/USER/PASS/ID.EXT, resuming at its
 * epi_seek mark; at the end the next episode follows.
 */
public class PlayerEpisodesActivity extends BaseActivity {
    /** Static so the timer and the click listeners reach it; null once destroyed. */
    public static ExoPlayer player;
    public static LoudnessEnhancer loudnessEnhancer;
    public CustomPlayerView playerView;
    /**
     * Shown and hidden together with the player's controller through the visibility listener set
     * in onCreate.
     */
    public View controlsLayout;
    public TextView titleView;
    public ProgressBar progressBar;
    /**
     * Its dialog is dismissed in onDestroy if it is still showing, so it does not outlive the
     * activity.
     */
    public EpisodesPlayerState episodesDialog;
    public ApiClient apiClient;
    public ApiClient2 settings;
    /** Keeps the epi_seek marks. */
    public DatabaseHelper preferences;
    public long remainingMillis;
    /**
     * Created at most once, on the first STATE_READY when the timer setting is on and the device
     * is not a TV; cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * Reset to 1 on STATE_READY and after giving up. Starting from 1, errors show 2/5 through 5/5,
     * and the next error stops the player. Starting from the initial 0, they show 1/5 through 5/5
     * first.
     */
    public int playbackRetries;
    public boolean isTv;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_player_episodes;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        WindowUtils.setTransparentStatusBar(this);
        isTv = AppUtils.isTv(this);
        apiClient = new ApiClient(this);
        settings = new ApiClient2(this);
        preferences = new DatabaseHelper(this);
        episodesDialog = new EpisodesPlayerState(this, new CallbackHolder(18, this));
        progressBar = findViewById(R.id.progress_bar);
        titleView = findViewById(R.id.tv_player_title);
        controlsLayout = findViewById(R.id.ll_episode_controls);
        AudioRendererFactory audioFactory = new AudioRendererFactory(this);
        // Sends the stored user agent and follows redirects between http and https, which
        // DefaultHttpDataSource refuses by default.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setUserAgent(settings.getUserAgent()).setAllowCrossProtocolRedirects(true);
        player = new ExoPlayer.Builder(this, audioFactory).setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this, httpFactory))).build();
        AppUtils.attachPlayer(audioFactory, player);
        player.addListener(new PlayerListener());
        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        // The visibility value is passed straight through, so the episode controls show exactly
        // when the controller does.
        playerView.setControllerVisibilityListener((PlayerView.ControllerVisibilityListener) visibility -> controlsLayout.setVisibility(visibility));
        findViewById(R.id.btn_episodes).setOnClickListener(new ActionClickListener(12, this));
        findViewById(R.id.btn_play_pause).setOnClickListener(new MultiActionClickListener(11, this));
        findViewById(R.id.btn_video_info).setOnClickListener(new ActionClickListener2(10, this));
        findViewById(R.id.btn_back).setOnClickListener(new ActivityClickHandler(12, this));
        // Must run last: refreshPlayer uses preferences, settings, titleView and player, all set
        // above.
        refreshPlayer();
    }

    /** Plays the current episode from its saved mark. */
    public final void refreshPlayer() {
        // episodePosition must be a valid index into episodeList; playFrom and savePosition read
        // the same entry.
        Episode episode = AppConstants.episodeList.get(AppConstants.episodePosition);
        playFrom(preferences.getSeekPosition("epi_seek", episode.id, episode.title));
    }

    public final void playFrom(long position) {
        Episode episode = AppConstants.episodeList.get(AppConstants.episodePosition);
        titleView.setText(episode.title);
        // A negative stored mark is clamped to 0. Episode id 42 with extension mkv gives the
        // server URL followed by series/, the encoded username, /, the encoded password and
        // /42.mkv.
        player.setMediaItem(MediaItem.fromUri(settings.getServerUrl() + "series/" + Uri.encode(settings.getUsername()) + "/" + Uri.encode(settings.getPassword()) + "/" + episode.id + "." + episode.extension), Math.max(position, 0L));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public final void togglePlayPause() {
        // isPlaying is false while buffering, so a press during buffering sets playWhenReady to
        // true.
        player.setPlayWhenReady(!player.isPlaying());
    }

    // Stores where the current episode stopped; a finished one keeps no mark.
    public final void savePosition() {
        Episode episode = AppConstants.episodeList.get(AppConstants.episodePosition);
        // An ended episode is stored as 0, so it restarts from the beginning next time.
        long position = player.getPlaybackState() == Player.STATE_ENDED ? 0L : player.getCurrentPosition();
        preferences.setSeekPosition("epi_seek", episode.id, episode.title, position);
    }

    public final class PlayerListener implements Player.Listener {
        @Override
        public final void onPlaybackStateChanged(int state) {
            progressBar.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            if (state == Player.STATE_READY) {
                playbackRetries = 1;
                // On TV no timer is started, and the null check keeps later ready states from
                // starting a second timer.
                if (!isTv && countDownTimer == null && AppConstants.timerEnabled) {
                    // Minutes become milliseconds: 30 minutes gives 1,800,000 ms.
                    countDownTimer = new EpisodesTimer(PlayerEpisodesActivity.this, AppConstants.timeoutMinutes * 60000L).start();
                }
            } else if (state == Player.STATE_ENDED && AppConstants.episodePosition + 1 < AppConstants.episodeList.size()) {
                // Saved before the cursor moves, so the mark (0, since the state is ended) is
                // stored for the finished episode, not the next one.
                savePosition();
                AppConstants.episodePosition++;
                // The follow-up work is posted to run after this listener callback returns, not
                // inside it.
                new Handler().post(new TaskRunnable3(21, PlayerEpisodesActivity.this));
            }
        }

        @Override
        public final void onIsPlayingChanged(boolean isPlaying) {
            playerView.setKeepScreenOn(isPlaying);
        }

        @Override
        public final void onAudioSessionIdChanged(int audioSessionId) {
            try {
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.release();
                }
                loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onPlayerError(PlaybackException error) {
            // Up to five retries from the saved mark, then the player stops.
            if (!isFinishing()) {
                if (playbackRetries < 5) {
                    playbackRetries++;
                    Toast.makeText(PlayerEpisodesActivity.this, "Playback error - " + playbackRetries + "/5 ", Toast.LENGTH_SHORT).show();
                    // The retry runs 600 ms later on the main thread.
                    new Handler().postDelayed(new TaskRunnable4(13, PlayerEpisodesActivity.this), 600L);
                } else {
                    playbackRetries = 1;
                    player.stop();
                    Toast.makeText(PlayerEpisodesActivity.this, "Failed : ".concat(error.getErrorCodeName()), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys seek and pause only while the controller is hidden; shown, they move its focus.
        if (player != null && !playerView.isControllerFullyVisible()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    togglePlayPause();
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    player.seekTo(player.getCurrentPosition() + 10000L);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    player.seekTo(Math.max(0L, player.getCurrentPosition() - 10000L));
                    return true;
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                case KeyEvent.KEYCODE_VOLUME_MUTE:
                // Back and the volume keys break out to super, which leaves the screen or changes
                // the volume.
                case KeyEvent.KEYCODE_BACK:
                    break;
                default:
                    playerView.showController();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The mark is written before pausing, so it records the position at the moment the screen
        // was left.
        savePosition();
        player.setPlayWhenReady(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the player below is released and nulled, so it cannot fire
        // after that.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (episodesDialog.dialog != null && episodesDialog.dialog.isShowing()) {
            episodesDialog.dialog.dismiss();
        }
        player.release();
        player = null;
        if (loudnessEnhancer != null) {
            loudnessEnhancer.release();
            loudnessEnhancer = null;
        }
        // Closed last; the final mark was already written by onPause, which runs before onDestroy.
        preferences.close();
    }
}
