/*
 * Plays a URL saved in the database through SingleStreamActivity and PlayerSingleURLActivity under
 * Robolectric, with a local TestServer serving the stream. The key helper hides the controls
 * before each key so the activity's own onKeyDown receives it, and asserts the key was consumed.
 * One test serves a real MP4 file and checks that fast-forward and rewind stay within the single
 * media item. The other uses an address with no file and checks that fast-forward still moves
 * while the length is unknown.
 */
package garrilor.app.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.media3.common.C;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.api.DatabaseHelper;
import app.model.SingleUrlEntry;
import garrilor.app.TestServer;
import garrilor.app.activity.ui.SingleStreamActivity;

/** A saved single URL, played from the single-URL list; seeking stays in the one item. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSingleURLActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;

    @After
    public void stop() {
        // The server is created inside each test, so it is still null if a test fails before that,
        // for instance when copying the sample file throws.
        if (server != null) {
            server.stop();
        }
    }

    /** A key once the controls have hidden, as they do after a while. */
    static void key(PlayerSingleURLActivity activity, int keyCode) {
        activity.playerView.hideController();
        assertTrue(activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
    }

    @Test
    public void aSavedUrlPlaysAndSeeksWithinItself() throws Exception {
        // The sample is copied into the server's folder, and the media map below names it for the
        // mp4 extension, so the movie address returns a playable file.
        Files.copy(Paths.get("stubs/standin/media/sample.mp4"), folder.getRoot().toPath().resolve("sample.mp4"));
        server = new TestServer(folder.getRoot(), "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\"}],"
                + "\"media\":{\"mp4\":\"sample.mp4\"}}");
        String url = server.url + "movie/demo/demo123/501.mp4";
        // Saved straight through DatabaseHelper, so the list screen finds this one entry when it
        // loads.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addSingleUrl(new SingleUrlEntry("", url, "The Long Road"));

        SingleStreamActivity list = Robolectric.buildActivity(SingleStreamActivity.class).setup().get();
        TestServer.await(() -> list.streamList.getAdapter() != null && list.streamList.getAdapter().getItemCount() == 1);
        TestServer.clickRow(list.streamList, 0);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(url, play.getStringExtra("channel_url"));

        ActivityController<PlayerSingleURLActivity> controller = Robolectric.buildActivity(PlayerSingleURLActivity.class, play).setup();
        PlayerSingleURLActivity activity = controller.get();
        // Each check idles the main looper 20 ms so the player can prepare; the duration stays
        // C.TIME_UNSET until the file's length has been read.
        TestServer.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return PlayerSingleURLActivity.player.getDuration() != C.TIME_UNSET;
        });
        long duration = PlayerSingleURLActivity.player.getDuration();
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        // The forward seek keeps the player on item 0 rather than moving it to a next item.
        assertEquals(0, PlayerSingleURLActivity.player.getCurrentMediaItemIndex());
        // A seek to the end stops just before it.
        assertEquals(duration, PlayerSingleURLActivity.player.getCurrentPosition(), 1);
        // Rewinding from the end returns to position 0 in the same item.
        key(activity, KeyEvent.KEYCODE_MEDIA_REWIND);
        assertEquals(0, PlayerSingleURLActivity.player.getCurrentMediaItemIndex());
        assertEquals(0, PlayerSingleURLActivity.player.getCurrentPosition());
        controller.destroy();
    }

    @Test
    public void fastForwardMovesOnWhileTheLengthIsUnknown() throws Exception {
        // The server has no file at this address, so the length never becomes known.
        server = new TestServer(folder.getRoot(), "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\"}]}");
        Intent play = new Intent(RuntimeEnvironment.getApplication(), PlayerSingleURLActivity.class)
                .putExtra("channel_url", server.url + "live/demo/demo123/101.ts");
        ActivityController<PlayerSingleURLActivity> controller = Robolectric.buildActivity(PlayerSingleURLActivity.class, play).setup();
        key(controller.get(), KeyEvent.KEYCODE_DPAD_RIGHT);
        // With no known length, the forward key still moves the position from 0 to 10000 ms.
        assertEquals(10000, PlayerSingleURLActivity.player.getCurrentPosition());
        controller.destroy();
    }
}
