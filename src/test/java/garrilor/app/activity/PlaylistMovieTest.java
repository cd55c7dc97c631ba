/*
 * Checks that a playlist login's movie group lists its movie and plays it from the address given
 * in the M3U. The test downloads the M3U from a TestServer on MovieTest.DATA and keeps only the
 * movie list from PlaylistLoadTask.parse. It stores that list, marks the login as playlist, opens
 * PlaylistMovieActivity, clicks the first movie and checks the intent sent to
 * PlayerSingleURLActivity.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient2;
import app.api.AppStorage;
import app.loader.PlaylistLoadTask;
import config.AppConstants;
import garrilor.app.TestServer;
import garrilor.app.activity.player.PlayerSingleURLActivity;

/** Movies of an M3U playlist login: its movie groups, their movies, and the movie's own address played. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistMovieTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void groupMoviePlaysItsOwnAddress() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = new TestServer(folder.getRoot(), MovieTest.DATA);
        JSONArray movies = new JSONArray();
        try (InputStream in = new URL(server.url + "get.php?username=demo&password=demo123&type=m3u_plus&output=m3u8").openStream()) {
            // The first array receives live entries and is thrown away; only the movies are
            // stored.
            PlaylistLoadTask.parse(in, new JSONArray(), movies);
        }
        AppStorage storage = new AppStorage(context);
        storage.saveMovies(movies.toString());
        storage.close();
        ApiClient2 prefs = new ApiClient2(context);
        prefs.setLoginMode(AppConstants.LOGIN_PLAYLIST);
        // islogged is set directly, so the screen opens as for a signed-in playlist user.
        prefs.editor.putBoolean("islogged", true).apply();

        PlaylistMovieActivity vod = Robolectric.buildActivity(PlaylistMovieActivity.class).setup().get();
        // MovieTest.DATA yields one movie in the playlist, and the wait lasts until it is loaded.
        TestServer.await(() -> vod.loadedItems.size() == 1);
        assertEquals("The Long Road", vod.loadedItems.get(0).name);
        TestServer.clickRow(vod.gridRecycler, 0);
        Intent play = shadowOf(vod).getNextStartedActivity();
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the movie's .mp4 address from the playlist under channel_url.
        assertEquals(server.url + "movie/demo/demo123/501.mp4", play.getStringExtra("channel_url"));
    }
}
