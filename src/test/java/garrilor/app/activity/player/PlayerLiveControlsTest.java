package garrilor.app.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.ui.AspectRatioFrameLayout;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import garrilor.app.R;
import garrilor.app.TestServer;

/** The live player's own controls: resize, play / pause, volume boost, media session. */
@RunWith(RobolectricTestRunner.class)
public class PlayerLiveControlsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void controlsDoTheirJobs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = new TestServer(folder.getRoot(), TestServer.LIVE);
        server.signIn(context, "demo", "demo123");
        PlayerLiveActivity player = server.playLive(context);
        assertSame(PlayerLiveActivity.player, player.adsLoader.getPlayer());
        // Resize cycles fill, zoom, fit and back to fill.
        for (int mode : new int[] {AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
                AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL}) {
            player.resizeModeButton.performClick();
            assertEquals(mode, player.playerView.getResizeMode());
        }
        // The pause key stops playback; the play button (nothing playing) starts it again.
        player.onKeyDown(KeyEvent.KEYCODE_MEDIA_PAUSE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
        assertFalse(PlayerLiveActivity.player.getPlayWhenReady());
        player.playButton.performClick();
        assertTrue(PlayerLiveActivity.player.getPlayWhenReady());
        // Leaving the screen while the stream still loads keeps it from starting unseen.
        player.onPause();
        assertFalse(PlayerLiveActivity.player.getPlayWhenReady());
        // A TV shows no battery icon (a phone's: NotATvTest).
        assertEquals(View.INVISIBLE, player.findViewById(R.id.battery_imageview).getVisibility());
        // At full volume, volume up boosts above it; volume down lowers the boost first, then the stream.
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        PlayerLiveActivity.boostLevel = 0;
        assertTrue(player.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(1, PlayerLiveActivity.boostLevel);
        assertTrue(PlayerLiveActivity.loudnessEnhancer.getEnabled());
        player.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, PlayerLiveActivity.boostLevel);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        player.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // A playback error reloads the channel 600 ms later, unless the player is closed by then.
        player.playerListener.onPlayerError(new PlaybackException("test", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED));
        player.finish();
        player.onDestroy();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }
}
