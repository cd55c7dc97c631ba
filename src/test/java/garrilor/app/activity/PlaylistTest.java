/*
 * Tests AddPlaylistActivity under Robolectric: adding a playlist by URL or from a picked file, and
 * refusing an empty name or a playlist that has no entries. Before each test a TestServer starts
 * with one account, one live channel and empty movie and series lists. The URL test then builds
 * LauncherActivity to check that the next start also lands on PlaylistActivity. The file test
 * writes a one-entry M3U into the temporary folder and hands it back as the picker's result.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient2;
import app.api.DatabaseHelper;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.ui.PlaylistActivity;

/** M3U playlist: AddPlaylistActivity takes a playlist file or URL, the playlist home opens, the next start returns there. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // Only one live category with one stream is served, which is enough to give the playlist
        // an entry.
        server = new TestServer(folder.getRoot(), "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\"}],"
                + "\"live_categories\":[{\"category_id\":\"1\",\"category_name\":\"News\"}],"
                + "\"live_streams\":[{\"name\":\"World News\",\"stream_id\":\"101\",\"category_id\":\"1\"}],"
                + "\"vod_categories\":[],\"vod_streams\":[],\"series_categories\":[],\"series\":[]}");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Each call builds a fresh screen and fills only the name; the tests choose URL or file input
     * afterwards.
     */
    AddPlaylistActivity add(String name) {
        AddPlaylistActivity activity = Robolectric.buildActivity(AddPlaylistActivity.class).setup().get();
        activity.nameField.setText(name);
        return activity;
    }

    @Test
    public void aPlaylistUrlSignsInOpensThePlaylistHomeAndTheNextStartReturnsThere() {
        AddPlaylistActivity activity = add("Home list");
        // Switches the form to URL entry before the URL field is filled.
        activity.findViewById(R.id.btn_enter_url).performClick();
        activity.urlField.setText(server.url + "get.php?username=demo&password=demo123&type=m3u_plus&output=ts");
        activity.findViewById(R.id.add_media_btn).performClick();
        assertEquals(PlaylistActivity.class.getName(), TestServer.next(activity).getComponent().getClassName());
        ApiClient2 prefs = new ApiClient2(app);
        assertEquals(AppConstants.LOGIN_PLAYLIST, prefs.getMode());
        // The name typed in the form is what gets stored in serverUrl of the first saved user.
        assertEquals("Home list", new DatabaseHelper(app).getUsers().get(0).serverUrl);

        // The next start: the panel lists no account for this device, so the playlist stays.
        server.usePanel(app);
        Intent next = TestServer.next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertEquals(PlaylistActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPickedPlaylistFileOpensThePlaylistHome() throws Exception {
        File file = new File(folder.getRoot(), "list.m3u");
        // One #EXTINF entry in group News, pointing at the server's live stream 101.
        Files.write(file.toPath(), ("#EXTM3U\n#EXTINF:-1 tvg-id=\"news\" group-title=\"News\",World News\n"
                + server.url + "live/demo/demo123/101.ts\n").getBytes(StandardCharsets.UTF_8));
        // The permission is granted before the pick, so the flow can get past any check of it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        AddPlaylistActivity activity = add("File list");
        activity.pickButton.performClick();
        // Robolectric records the picker request; receiveResult then answers it with RESULT_OK and
        // the file's URI, as a user's pick would.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The file name field shows only the last path segment of the picked URI.
        assertEquals("list.m3u", activity.fileNameField.getText().toString());
        activity.findViewById(R.id.add_media_btn).performClick();
        Intent next = TestServer.next(activity);
        // The storage permission request, when one is made, comes first and names no screen.
        while (next.getComponent() == null) {
            next = TestServer.next(activity);
        }
        assertEquals(PlaylistActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyNameOrAPlaylistWithoutEntriesSaysSoAndStays() {
        AddPlaylistActivity activity = add("");
        activity.findViewById(R.id.btn_enter_url).performClick();
        activity.urlField.setText(server.url + "get.php?username=demo&password=demo123");
        activity.findViewById(R.id.add_media_btn).performClick();
        // With an empty name the form sets an error on the name field.
        assertNotNull(activity.nameField.getError());

        activity = add("Broken");
        activity.findViewById(R.id.btn_enter_url).performClick();
        // With the wrong password the server's playlist has no entries, so the save fails.
        activity.urlField.setText(server.url + "get.php?username=demo&password=wrong");
        activity.findViewById(R.id.add_media_btn).performClick();
        String error = app.getString(R.string.error_save_failed);
        TestServer.await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started, so the form stays open after the failure toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
