/*
 * Checks the live TV screens of a playlist login under Robolectric. signIn downloads the M3U from
 * the TestServer's get.php, parses it with PlaylistLoadTask.parse, and saves the live entries
 * through AppStorage. It then marks the login mode as playlist and sets islogged, so the
 * activities work only from stored data. One test opens the first channel of a group and checks
 * the player's media URI; the other picks the second channel in FilterPlaylistActivity and checks
 * the address it returns.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient2;
import app.api.AppStorage;
import app.loader.PlaylistLoadTask;
import config.AppConstants;
import garrilor.app.TestKeyStore;
import garrilor.app.TestServer;
import garrilor.app.activity.player.PlayerLiveActivity;

/** Live TV of an M3U playlist login: its groups, their channels, and the channel's own address played. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistLiveTvTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    Context context;

    /** The state a playlist login leaves: the server's M3U stored, login type playlist. */
    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // As Android does at the start, from the manifest: Picasso.get() takes its context from here.
        Robolectric.setupContentProvider(PicassoProvider.class);
        TestKeyStore.install();
        server = new TestServer(folder.getRoot(), TestServer.LIVE);
        JSONArray live = new JSONArray();
        // parse puts live entries in the first array and movies in the second; the movies are
        // discarded here.
        try (InputStream in = new URL(server.url + "get.php?username=demo&password=demo123&type=m3u_plus&output=m3u8").openStream()) {
            PlaylistLoadTask.parse(in, live, new JSONArray());
        }
        AppStorage storage = new AppStorage(context);
        storage.saveLiveStreams(live.toString());
        // The storage is closed once the live streams are saved, before any activity is built.
        storage.close();
        ApiClient2 prefs = new ApiClient2(context);
        prefs.setLoginMode(AppConstants.LOGIN_PLAYLIST);
        // islogged is written straight through the editor, as a finished login would leave it.
        prefs.editor.putBoolean("islogged", true).apply();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void groupChannelPlaysItsOwnAddress() {
        PlaylistLiveTvActivity tv = Robolectric.buildActivity(PlaylistLiveTvActivity.class).setup().get();
        // The playlist yields two channels, and the wait lasts until both have loaded.
        TestServer.await(() -> tv.loadedItems.size() == 2);
        TestServer.clickRow(tv.gridRecycler, 0);
        // Building the player from the started intent sets the static player's current item, which
        // holds the first channel's own address.
        Robolectric.buildActivity(PlayerLiveActivity.class, shadowOf(tv).getNextStartedActivity()).setup();
        assertEquals(server.url + "live/demo/demo123/101.m3u8",
                PlayerLiveActivity.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** The playlist's channel picker returns the picked channel's address. */
    @Test
    public void filterPickerReturnsChannelAddress() {
        FilterPlaylistActivity filter = Robolectric.buildActivity(FilterPlaylistActivity.class).setup().get();
        TestServer.await(() -> filter.results.size() == 2);
        TestServer.clickRow(filter.resultList, 1);
        // The result extra named stream_id carries the channel's full address, not a numeric id.
        assertEquals(server.url + "live/demo/demo123/102.m3u8", shadowOf(filter).getResultIntent().getStringExtra("stream_id"));
    }
}
