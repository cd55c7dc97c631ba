/*
 * Robolectric tests of MultipleScreenActivity, reached from the home activity after a sign-in.
 * openFromHome builds the home, refreshes live TV, waits for the channels to be stored, then
 * builds the multi-screen from the intent its button starts. pick clicks a screen, builds the
 * FilterActivity started for a result, clicks the named channel and hands the result back to the
 * multi-screen. The server lists channels but holds no video, so players start and later fail; the
 * second test uses this to reach a screen's error state.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.api.ApiClient2;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.ui.BlackPantherActivity;

/** The multi-screen, opened from the home: a channel per screen, its error and its reload. */
@RunWith(RobolectricTestRunner.class)
public class MultipleScreenActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;

    @After
    public void stop() {
        // server is assigned only inside openFromHome, so it is still null here if a test fails
        // before that point.
        if (server != null) {
            server.stop();
        }
    }

    /** Signs in, loads the live catalog on the home and opens the multi-screen there (default layout: three screens). */
    MultipleScreenActivity openFromHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiClient2 settings = new ApiClient2(app);
        // The server lists the channels but has no video for them.
        server = new TestServer(folder.getRoot(), TestServer.LIVE);
        server.signIn(app, "demo", "demo123");
        BlackPantherActivity home = Robolectric.buildActivity(BlackPantherActivity.class).setup().get();
        home.findViewById(R.id.btn_livetv_refresh).performClick();
        // The refresh runs in the background; the wait ends once live channels are stored under
        // TV_KEY.
        TestServer.await(() -> !settings.getItems(AppConstants.TV_KEY).isEmpty());
        home.findViewById(R.id.btn_multiple_screen).performClick();
        // The button must start exactly the multi-screen, which is checked before the activity is
        // built from this intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MultipleScreenActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MultipleScreenActivity.class, next).setup().get();
    }

    /** Clicks a screen, picks the channel in the channel picker it opens, and hands the pick back. */
    static void pick(MultipleScreenActivity activity, int screenId, String channel) {
        activity.findViewById(screenId).performClick();
        // The recorded request supplies both the picker's intent and the intent the result is
        // delivered against.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), picker.intent.getComponent().getClassName());
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, picker.intent).setup().get();
        // Results fill asynchronously, so the check tests for null first and then for the named
        // channel.
        TestServer.await(() -> filter.results != null && filter.results.stream().anyMatch(c -> c.name.equals(channel)));
        int row = 0;
        // The wait above guarantees the name is present, so this search ends inside the list.
        while (!filter.results.get(row).name.equals(channel)) {
            row++;
        }
        TestServer.clickRow(filter.resultList, row);
        // Picking a row finishes the picker with its result.
        assertTrue(filter.isFinishing());
        // Delivers the picker's result code and intent to the multi-screen, as the system would on
        // returning to it.
        shadowOf(activity).receiveResult(picker.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    static String url(androidx.media3.exoplayer.ExoPlayer player) {
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void threeScreensEachPlayTheirOwnChannel() throws Exception {
        MultipleScreenActivity three = openFromHome();
        assertEquals(View.VISIBLE, three.findViewById(R.id.screen_2).getVisibility());
        assertEquals(View.VISIBLE, three.findViewById(R.id.screen_3).getVisibility());
        // A screen without a channel waits without a spinner.
        assertEquals(View.GONE, three.secondLoadingView.getVisibility());
        pick(three, R.id.screen_2, "City News");
        pick(three, R.id.screen_3, "World News");
        pick(three, R.id.screen_1, "World News");
        // Screens 2, 3 and 1 got City News (102), World News (101) and World News (101); each
        // player has its own URL, and one channel may play on two screens.
        assertEquals(server.url + "live/demo/demo123/101.m3u8", url(three.firstPlayer));
        assertEquals(server.url + "live/demo/demo123/102.m3u8", url(three.secondPlayer));
        assertEquals(server.url + "live/demo/demo123/101.m3u8", url(three.thirdPlayer));
        // Only the first screen is heard.
        assertEquals(1f, three.firstPlayer.getVolume(), 0f);
        assertEquals(0f, three.secondPlayer.getVolume(), 0f);
        // Once screen 2 has a channel its spinner shows, unlike the empty screen checked earlier.
        assertEquals(View.VISIBLE, three.secondLoadingView.getVisibility());
    }

    @Test
    public void aFailingChannelShowsItsErrorAndALongPressReloadsIt() throws Exception {
        MultipleScreenActivity activity = openFromHome();
        pick(activity, R.id.screen_2, "City News");
        // The server has no video for it; after the player's retries the screen shows its error.
        TestServer.await(() -> {
            // Advances the main looper half a second per check, so the player's retries run out
            // and the activity drops the failed player.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return activity.secondPlayer == null;
        });
        assertEquals(View.VISIBLE, activity.secondErrorView.getVisibility());
        assertEquals(View.GONE, activity.secondLoadingView.getVisibility());
        assertEquals(View.GONE, activity.firstErrorView.getVisibility());

        // A long press on the failed screen builds a new player for the same channel, 102, hides
        // the error and shows the spinner again.
        activity.findViewById(R.id.screen_2).performLongClick();
        assertNotNull(activity.secondPlayer);
        assertEquals(View.GONE, activity.secondErrorView.getVisibility());
        assertEquals(View.VISIBLE, activity.secondLoadingView.getVisibility());
        assertEquals(server.url + "live/demo/demo123/102.m3u8", url(activity.secondPlayer));
        // Screen 3 never got a channel in this test, so it still has no player.
        assertNull(activity.thirdPlayer);
    }
}
