/*
 * Plays a local file full screen in landscape with ExoPlayer. onCreate builds the player over an
 * AudioRendererFactory and gives each new audio session a fresh LoudnessEnhancer. It then binds
 * the view, controller listener and buttons, and starts the file named by channel_url. The player,
 * the enhancer and the controller flags are static so listener classes can reach them, and
 * onDestroy releases and clears the player and enhancer. While the controller is not fully shown,
 * onKeyDown maps remote keys to play or pause and to ten-second seeks.
 */
package garrilor.app.activity.player;

import android.content.pm.ActivityInfo;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;

import C1.Z0_2;
import app.handlers.BaseActivity;
import app.handlers.ViewClickHandler;
import app.media2.AudioRendererFactory;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener2;

import garrilor.app.R;
import garrilor.app.util.player.CustomPlayerView;

/** Plays a downloaded movie's file (extras channel_title, channel_url = the file path). */
public class PlayerDownloadActivity extends BaseActivity {
    /** Static so the click listeners reach it; null once destroyed. */
    public static ExoPlayer player;
    /**
     * There is one per audio session. The old one is released before a new one is created, so only
     * the current session's effect is held.
     */
    public static LoudnessEnhancer loudnessEnhancer;
    /** Set by the controller listener: shown, and fully visible. */
    public static boolean backExitEnabled, keyInputLocked;
    /**
     * Stored once in onCreate; onKeyDown uses it to decide whether back only hides the controls.
     */
    public static boolean isTv;
    public CustomPlayerView playerView;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_player_download;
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
        ((TextView) findViewById(R.id.tv_player_title)).setText(getIntent().getStringExtra("channel_title"));
        AudioRendererFactory audioFactory = new AudioRendererFactory(this);
        player = new ExoPlayer.Builder(this, audioFactory).build();
        AppUtils.attachPlayer(audioFactory, player);
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // The screen stays on exactly while playback runs, so a paused, buffering or ended
                // video lets the display sleep.
                playerView.setKeepScreenOn(isPlaying);
            }

            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {
                // Creating the enhancer can throw for a session that does not support it; the
                // error is printed and playback goes on without the effect.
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
            public void onPlayerError(PlaybackException error) {
                // The toast shows the media3 error code name, for example "Failed :
                // ERROR_CODE_IO_FILE_NOT_FOUND" for a missing file.
                Toast.makeText(PlayerDownloadActivity.this, "Failed : ".concat(error.getErrorCodeName()), Toast.LENGTH_SHORT).show();
            }
        });
        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        playerView.setControllerVisibilityListener(new Z0_2(18, this));
        findViewById(R.id.btn_video_info).setOnClickListener(new ActionClickListener2(9, this));
        findViewById(R.id.btn_back).setOnClickListener(new ViewClickHandler(8, this));
        // The extra holds a file system path, which is turned into a file URI here.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(getIntent().getStringExtra("channel_url")))));
        player.prepare();
        // Playback starts as soon as the player reaches the ready state.
        player.setPlayWhenReady(true);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On TV the first back press while playing only hides the controls.
        if (keyCode == KeyEvent.KEYCODE_BACK && isTv && backExitEnabled && player.isPlaying()) {
            playerView.hideController();
            return true;
        }
        // Keys seek and pause only while the controller is not fully shown.
        if (!keyInputLocked && keyCode != KeyEvent.KEYCODE_BACK) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    player.setPlayWhenReady(!player.isPlaying());
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    // A ten-second step is 10000 ms; forward seeks are not capped here.
                    player.seekTo(player.getCurrentPosition() + 10000L);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    // Rewinding is clamped at zero: from 4 s it lands at 0 s, not at -6 s.
                    player.seekTo(Math.max(0L, player.getCurrentPosition() - 10000L));
                    return true;
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                case KeyEvent.KEYCODE_VOLUME_MUTE:
                    // Volume keys break out to super, so the system still changes the volume.
                    break;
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
        // Playback pauses while the screen is in the background, and onResume restarts it.
        player.setPlayWhenReady(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
    }

    @Override
    public final void onDestroy() {
        // super runs first, then the player is released and nulled, so the static field does not
        // keep a released instance for other classes.
        super.onDestroy();
        player.release();
        player = null;
        if (loudnessEnhancer != null) {
            loudnessEnhancer.release();
            loudnessEnhancer = null;
        }
    }
}
