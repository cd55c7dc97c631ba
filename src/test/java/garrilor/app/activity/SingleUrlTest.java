/*
 * Walks the single-URL flow. AddSingleURLActivity rejects empty fields, then saves a title and URL
 * and opens SingleStreamActivity. Tapping that screen's row starts PlayerSingleURLActivity with
 * the same URL and title. A later LauncherActivity start then goes straight to the saved list. The
 * server is created only for that final launch, so stop checks it for null.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient2;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.player.PlayerSingleURLActivity;
import garrilor.app.activity.ui.SingleStreamActivity;

/** Single URL: AddSingleURLActivity saves a title and URL, SingleStreamActivity lists them, a row plays. */
@RunWith(RobolectricTestRunner.class)
public class SingleUrlTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    final Context app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        // server stays null when the test fails before its final part.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aSavedUrlIsListedPlaysAndTheNextStartOpensTheList() throws Exception {
        AddSingleURLActivity add = Robolectric.buildActivity(AddSingleURLActivity.class).setup().get();
        // With both fields empty, one click puts errors on both and starts nothing.
        add.findViewById(R.id.add_media_btn).performClick();
        assertNotNull(add.urlField.getError());
        assertNotNull(add.nameField.getError());
        assertNull(shadowOf(add).getNextStartedActivity());

        // The URL is only stored and passed on; the test never fetches it.
        String url = "http://127.0.0.1:9/movie/demo/demo123/501.mp4";
        add.urlField.setText(url);
        add.nameField.setText("The Long Road");
        add.findViewById(R.id.add_media_btn).performClick();
        Intent list = TestServer.next(add);
        assertEquals(SingleStreamActivity.class.getName(), list.getComponent().getClassName());
        // Saving also switches the login mode to singleUrlMode, which the final launch relies on
        // to route.
        assertEquals(AppConstants.singleUrlMode, new ApiClient2(app).getMode());

        SingleStreamActivity streams = Robolectric.buildActivity(SingleStreamActivity.class, list).setup().get();
        TestServer.await(() -> streams.streamList.getAdapter() != null);
        // Exactly the one saved entry is listed.
        assertEquals(1, streams.streams.size());
        TestServer.clickRow(streams.streamList, 0);
        Intent play = shadowOf(streams).getNextStartedActivity();
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(url, play.getStringExtra("channel_url"));
        assertEquals("The Long Road", play.getStringExtra("channel_title"));

        // The next start goes to the saved URLs after the splash, past the first start's setup.
        app.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().putBoolean("is_about", true).commit();
        // The is_about flag set just above marks the first-start setup as done. The server's data
        // is empty and serves only the launcher's panel call.
        server = new TestServer(folder.getRoot(), "{}");
        server.usePanel(app);
        Intent next = TestServer.next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertEquals(SingleStreamActivity.class.getName(), next.getComponent().getClassName());
    }
}
