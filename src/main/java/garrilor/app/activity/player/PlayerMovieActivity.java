/*
 * Streams one movie with ExoPlayer over HTTP and remembers how far it got. onCreate adds the movie
 * to the recent_movie list, builds its URL from the server settings and the extras, and starts
 * from the stored movie_seek mark. onPause writes the mark back. PlaybackListener shows buffering,
 * may start a MovieTimer, keeps the screen on while playing, attaches a LoudnessEnhancer and
 * reports errors. onDestroy cancels the timer and releases the player, the enhancer and the
 * database.
 */
package garrilor.app.activity.player;

import android.content.pm.ActivityInfo;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.DatabaseHelper;
import app.dispatch.DispatchCallback;
import app.handlers.BaseActivity;
import app.media2.AudioRendererFactory;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.player.timers.MovieTimer;
import config.AppConstants;
import model.Movie;

import garrilor.app.R;
import garrilor.app.util.player.CustomPlayerView;

/**
 * Plays movie/USER/PASS/ID.EXT (extras stream_id, stream_name, stream_icon, stream_rating,
 * container_extension) from its movie_seek mark, stores where it stopped and lists it as recent.
 */
public class PlayerMovieActivity extends BaseActivity {
    /** Static so the timer and the controller listener reach it; null once destroyed. */
    public static ExoPlayer player;
    /**
     * There is one per audio session; the old one is released before the next is created.
     */
    public static LoudnessEnhancer loudnessEnhancer;
    /** Set by the controller listener: shown, and fully visible. */
    public static boolean controllerVisible, controllerState;
    /** TV: focus goes to the controls when they show. */
    public static boolean requestFocusOnShow;
    public CustomPlayerView playerView;
    public ProgressBar progressBar;
    public ApiClient apiClient;
    public DatabaseHelper dbHelper;
    /**
     * Both come from the extras and together key the movie_seek mark, read in onCreate and written
     * in onPause.
     */
    public String streamId, streamName;
    public long remainingMillis;
    /**
     * Created at most once, on the first STATE_READY when the timer setting is on and the device
     * is not a TV; cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_player_movie;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        WindowUtils.setTransparentStatusBar(this);
        requestFocusOnShow = AppUtils.isTv(this);
        apiClient = new ApiClient(this);
        dbHelper = new DatabaseHelper(this);
        ApiClient2 settings = new ApiClient2(this);
        streamId = getIntent().getStringExtra("stream_id");
        streamName = getIntent().getStringExtra("stream_name");
        progressBar = findViewById(R.id.progress_bar);
        ((TextView) findViewById(R.id.tv_player_title)).setText(streamName);
        // The recent list is capped by the movie_limit preference, which is 20 when unset.
        dbHelper.addRecent("recent_movie", new Movie(streamName, streamId, getIntent().getStringExtra("stream_icon"), getIntent().getStringExtra("stream_rating"), ""), settings.prefs.getInt("movie_limit", 20));
        AudioRendererFactory audioFactory = new AudioRendererFactory(this);
        // Sends the stored user agent and follows redirects between http and https, which
        // DefaultHttpDataSource refuses by default.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setUserAgent(settings.getUserAgent()).setAllowCrossProtocolRedirects(true);
        player = new ExoPlayer.Builder(this, audioFactory).setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this, httpFactory))).build();
        AppUtils.attachPlayer(audioFactory, player);
        player.addListener(new PlaybackListener());
        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        playerView.setControllerVisibilityListener(new DispatchCallback(11, this));
        // Stream id 7 with extension mp4 gives the server URL followed by movie/, the encoded
        // username, /, the encoded password and /7.mp4.
        String url = settings.getServerUrl() + "movie/" + Uri.encode(settings.getUsername()) + "/" + Uri.encode(settings.getPassword()) + "/" + streamId + "." + getIntent().getStringExtra("container_extension");
        // A negative stored mark is clamped to 0, so playback starts at the beginning.
        player.setMediaItem(MediaItem.fromUri(url), Math.max(dbHelper.getSeekPosition("movie_seek", streamId, streamName), 0L));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public final class PlaybackListener implements Player.Listener {
        @Override
        public final void onPlaybackStateChanged(int state) {
            progressBar.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            // requestFocusOnShow also serves as the TV flag here, so a TV never gets a timer.
            if (state == Player.STATE_READY && !requestFocusOnShow && countDownTimer == null && AppConstants.timerEnabled) {
                // Minutes become milliseconds: 30 minutes gives 1,800,000 ms.
                countDownTimer = new MovieTimer(PlayerMovieActivity.this, AppConstants.timeoutMinutes * 60000L).start();
            }
        }

        @Override
        public final void onIsPlayingChanged(boolean isPlaying) {
            // The screen stays on exactly while playback runs, so pausing lets the display sleep.
            playerView.setKeepScreenOn(isPlaying);
        }

        @Override
        public final void onAudioSessionIdChanged(int audioSessionId) {
            // Creating the enhancer can throw for a session that does not support it; the error is
            // printed and playback continues.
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
            Toast.makeText(PlayerMovieActivity.this, "Failed : ".concat(error.getErrorCodeName()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On TV the first back press while playing only hides the controls.
        if (keyCode == KeyEvent.KEYCODE_BACK && requestFocusOnShow && controllerVisible && player.isPlaying()) {
            playerView.hideController();
            return true;
        }
        // Keys seek and pause only while the controller is not fully shown.
        if (!controllerState && keyCode != KeyEvent.KEYCODE_BACK) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // isPlaying is false while buffering, so a press during buffering sets
                    // playWhenReady to true.
                    player.setPlayWhenReady(!player.isPlaying());
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    player.seekTo(player.getCurrentPosition() + 10000L);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    // Rewinding is clamped at zero: from 4 s it lands at 0 s.
                    player.seekTo(Math.max(0L, player.getCurrentPosition() - 10000L));
                    return true;
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                case KeyEvent.KEYCODE_VOLUME_MUTE:
                    // Volume keys go straight to the default handling, so the system volume
                    // changes.
                    return super.onKeyDown(keyCode, event);
                default:
                    // Any other key only brings up the controls and is consumed.
                    playerView.showController();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A finished movie keeps no mark.
        dbHelper.setSeekPosition("movie_seek", streamId, streamName, player.getPlaybackState() == Player.STATE_ENDED ? 0L : player.getCurrentPosition());
        // The mark is saved first, then playback pauses until onResume.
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
        // The timer is cancelled before the player is released and nulled, so it cannot fire after
        // that.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        player.release();
        player = null;
        if (loudnessEnhancer != null) {
            loudnessEnhancer.release();
            loudnessEnhancer = null;
        }
        // Closed last, after onPause has written the final mark.
        dbHelper.close();
    }
}
