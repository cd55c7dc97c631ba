/*
 * Tests RadioActivity under Robolectric on the radio streams of a synced live catalog.
 * openFromHome copies a sample TS file into the server root and starts a TestServer on STREAMS,
 * with optional radio entries filled in. It signs in, sets is_xui_radio and refreshes the live
 * catalog from BlackPantherActivity. Once the catalog is stored it opens the radio from the home's
 * button and waits for the streams to be read. The tests read the static RadioActivity.player for
 * the playing URI and its state: one covers cards, the play button and audio focus, the other an
 * empty radio list.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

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
import org.robolectric.shadows.ShadowLooper;

import app.api.ApiClient2;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.ui.BlackPantherActivity;

/** The radio screen, opened from the home, on the radio streams of the synced live catalog. */
@RunWith(RobolectricTestRunner.class)
public class RadioActivityTest {

    /**
     * %s receives more live_streams entries after World News; the "media" entry maps the ts type
     * to the sample.ts file copied into the server root.
     */
    static final String STREAMS = "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\"}],"
            + "\"media\":{\"ts\":\"sample.ts\"},"
            + "\"live_categories\":[{\"category_id\":\"1\",\"category_name\":\"News\"}],\"live_streams\":["
            + "{\"name\":\"World News\",\"stream_id\":\"101\",\"stream_type\":\"live\",\"category_id\":\"1\"}%s]}";
    /**
     * The leading comma lets this text follow the first stream object directly inside the array.
     */
    static final String RADIO = ",{\"name\":\"Jazz FM\",\"stream_id\":\"901\",\"stream_type\":\"radio_streams\",\"category_id\":\"1\"},"
            + "{\"name\":\"Talk Radio\",\"stream_id\":\"902\",\"stream_type\":\"radio_streams\",\"category_id\":\"1\"}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;

    @After
    public void stop() {
        // The server stays null if openFromHome failed before creating it, for example on the file
        // copy.
        if (server != null) {
            server.stop();
        }
    }

    /** Signs in, loads the live catalog on the home and opens the radio there, once its streams are read. */
    RadioActivity openFromHome(String streams) throws Exception {
        // Files.copy fails if the target already exists; the per-test folder starts empty. The
        // source path is resolved against the working directory.
        Files.copy(Paths.get("stubs/standin/media/sample.ts"), folder.getRoot().toPath().resolve("sample.ts"));
        server = new TestServer(folder.getRoot(), String.format(STREAMS, streams));
        Application app = RuntimeEnvironment.getApplication();
        server.signIn(app, "demo", "demo123");
        ApiClient2 settings = new ApiClient2(app);
        // The flag is stored before the home is built, so the screens built afterwards find it
        // set.
        settings.editor.putBoolean("is_xui_radio", true).apply();
        BlackPantherActivity home = Robolectric.buildActivity(BlackPantherActivity.class).setup().get();
        home.findViewById(R.id.btn_livetv_refresh).performClick();
        // Waits until the refresh has stored the live catalog under TV_KEY, which the radio screen
        // reads.
        TestServer.await(() -> !settings.getItems(AppConstants.TV_KEY).isEmpty());
        home.findViewById(R.id.btn_radio).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RadioActivity.class.getName(), next.getComponent().getClassName());
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class, next).setup().get();
        // The radio reads its streams behind a progress dialog, and the method returns only once
        // that dialog is hidden.
        TestServer.await(() -> !radio.progressDialog.isShowing());
        return radio;
    }

    static String playing() {
        // getCurrentMediaItem is null when no stream was set, so this helper fails in that case.
        return RadioActivity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** Lets the player load the stream until it plays. */
    static void awaitPlaying() {
        // Each check advances the main looper by 20 ms, letting the player progress through
        // loading until it reports playing.
        TestServer.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return RadioActivity.player.isPlaying();
        });
    }

    @Test
    public void cardsPlayTheirStreamPauseOnTheButtonAndOnFocusLoss() throws Exception {
        RadioActivity radio = openFromHome(RADIO);
        assertEquals(2, radio.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, radio.findViewById(R.id.emptyStateContainer).getVisibility());
        // The first stream starts at once, then a card picks another.
        assertEquals(server.url + "live/demo/demo123/901.m3u8", playing());
        // Clicking the second card switches the stream to 902 and its name.
        TestServer.clickRow(radio.recyclerView, 1);
        assertEquals(server.url + "live/demo/demo123/902.m3u8", playing());
        assertEquals("Talk Radio", radio.nameText.getText().toString());
        awaitPlaying();

        // The button toggles playWhenReady: the first press pauses, the second resumes.
        radio.playButton.performClick();
        assertFalse(RadioActivity.player.getPlayWhenReady());
        radio.playButton.performClick();
        assertTrue(RadioActivity.player.getPlayWhenReady());
        awaitPlaying();

        // A call takes the audio focus: the radio pauses; a short duck leaves it playing.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) radio.getSystemService(
                android.content.Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertTrue(RadioActivity.player.getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(RadioActivity.player.getPlayWhenReady());
    }

    @Test
    public void noRadioStreamShowsTheEmptyView() throws Exception {
        // An empty string leaves only the live channel, so there is no radio stream.
        RadioActivity radio = openFromHome("");
        assertEquals(View.VISIBLE, radio.findViewById(R.id.emptyStateContainer).getVisibility());
        assertEquals(View.GONE, radio.recyclerView.getVisibility());
        // With no streams, no media item was ever set on the player.
        assertNull(RadioActivity.player.getCurrentMediaItem());
    }
}
