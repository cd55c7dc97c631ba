/*
 * Drives SearchActivity for each page extra it takes (Live, LivePlaylist, Movie, MoviePlaylist,
 * Series) against a catalog fetched from a TestServer. Before each test, signIn logs in and stores
 * the live, movie and series catalogs. playlistLogin can then replace the live and movie lists
 * with ones parsed from the server's M3U and switch the login mode to playlist. The search helper
 * types a query, presses search and waits for loading to end. open taps a result row and returns
 * the Intent it started, which tests check for the target screen and extras.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient2;
import app.api.AppStorage;
import app.loader.MovieLoadTask2;
import app.loader.PlaylistLoadTask;
import app.loader.SeriesLoadTask3;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.player.PlayerLiveActivity;
import garrilor.app.activity.player.PlayerSingleURLActivity;

/** The search screen for each page it takes, on the catalog an Xtream sign-in downloaded. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Two of the three live channels contain "news". There are two movies and one series, so every
     * expected result count can be traced from these names.
     */
    static final String DATA = "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\"}],"
            + "\"live_categories\":[{\"category_id\":\"1\",\"category_name\":\"News\"}],"
            + "\"live_streams\":[{\"name\":\"World News\",\"stream_id\":\"101\",\"category_id\":\"1\"},"
            + "{\"name\":\"City News\",\"stream_id\":\"102\",\"category_id\":\"1\"},{\"name\":\"Football One\",\"stream_id\":\"201\",\"category_id\":\"1\"}],"
            + "\"vod_categories\":[{\"category_id\":\"10\",\"category_name\":\"Drama\"}],"
            + "\"vod_streams\":[{\"name\":\"The Long Road\",\"stream_id\":\"501\",\"rating\":\"7.5\",\"category_id\":\"10\"},"
            + "{\"name\":\"Laugh Lines\",\"stream_id\":\"502\",\"rating\":\"6.1\",\"category_id\":\"10\"}],"
            + "\"series_categories\":[{\"category_id\":\"20\",\"category_name\":\"Mystery\"}],"
            + "\"series\":[{\"name\":\"Hidden Harbour\",\"series_id\":\"701\",\"rating\":\"8.0\",\"category_id\":\"20\"}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    Context context;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new TestServer(folder.getRoot(), DATA);
        server.signIn(context, "demo", "demo123");
        server.loadLiveCatalog(context);
        // doInBackground is called directly on the test thread, so both catalogs are fully stored
        // before any search. Each task must report "1".
        assertEquals("1", new MovieLoadTask2(context, null).doInBackground());
        assertEquals("1", new SeriesLoadTask3(context, null).doInBackground());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Types the query on the page's search screen, presses search and waits for the answer. */
    static SearchActivity search(String page, String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("page", page);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search.etSearch.setText(query);
        search.findViewById(R.id.btnSearch).performClick();
        // The bar is visible right after the click because the search runs asynchronously. The
        // wait then holds until it is hidden again.
        assertEquals(View.VISIBLE, search.pbLoading.getVisibility());
        TestServer.await(() -> search.pbLoading.getVisibility() == View.GONE);
        return search;
    }

    /** Opens the result at position and returns the screen it starts. */
    static Intent open(SearchActivity search, int position) {
        TestServer.clickRow(search.rvVideos, position);
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void liveFindsChannelsAndPlaysOne() {
        SearchActivity search = search("Live", "news");
        // World News and City News match "news"; Football One does not.
        assertEquals(2, search.rvVideos.getAdapter().getItemCount());
        // The native panel stays hidden while there are results. noResultSaysSo checks that it
        // becomes visible when nothing matches.
        assertEquals(View.GONE, search.llAdNative.getVisibility());
        // Row 1 is City News. Opening it fills channelList with only the two matches and points
        // channelIndex at stream 102, so the player steps through the results alone.
        assertEquals(PlayerLiveActivity.class.getName(), open(search, 1).getComponent().getClassName());
        assertEquals(2, AppConstants.channelList.size());
        assertEquals("102", AppConstants.channelList.get(AppConstants.channelIndex).streamId);
    }

    /** The state a playlist login leaves: the server's M3U in the catalog, login type playlist. */
    void playlistLogin() throws Exception {
        JSONArray live = new JSONArray();
        JSONArray movies = new JSONArray();
        // Fetches the M3U from get.php with the same credentials and m3u_plus/ts parameters that a
        // playlist login uses.
        try (InputStream in = new URL(server.url + "get.php?username=demo&password=demo123&type=m3u_plus&output=ts").openStream()) {
            // parse splits the entries into the live and movie arrays, which then overwrite the
            // catalog loaded by signIn.
            PlaylistLoadTask.parse(in, live, movies);
        }
        AppStorage storage = new AppStorage(context);
        storage.saveLiveStreams(live.toString());
        storage.saveMovies(movies.toString());
        storage.close();
        new ApiClient2(context).setLoginMode(AppConstants.LOGIN_PLAYLIST);
    }

    /** A playlist's channels are matched in memory, whatever the case of the query. */
    @Test
    public void livePlaylistMatchesAnyCase() throws Exception {
        playlistLogin();
        // Upper-case FOOT still matches Football One. In playlist mode the channel's streamId is
        // the full URL built by the server, as the last assertion shows.
        SearchActivity search = search("LivePlaylist", "FOOT");
        assertEquals(1, search.rvVideos.getAdapter().getItemCount());
        assertEquals(PlayerLiveActivity.class.getName(), open(search, 0).getComponent().getClassName());
        assertEquals(server.url + "live/demo/demo123/201.ts", AppConstants.channelList.get(AppConstants.channelIndex).streamId);
    }

    @Test
    public void movieOpensItsDetails() {
        Intent details = open(search("Movie", "laugh"), 0);
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("502", details.getStringExtra("stream_id"));
        assertEquals("Laugh Lines", details.getStringExtra("stream_name"));
    }

    /** A playlist's movie plays its own address at once. */
    @Test
    public void playlistMoviePlays() throws Exception {
        playlistLogin();
        // "L" matches both The Long Road and Laugh Lines. Row 1 is Laugh Lines, stream 502, played
        // straight from its .mp4 address.
        SearchActivity search = search("MoviePlaylist", "L");
        assertEquals(2, search.rvVideos.getAdapter().getItemCount());
        Intent player = open(search, 1);
        assertEquals(PlayerSingleURLActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(server.url + "movie/demo/demo123/502.mp4", player.getStringExtra("channel_url"));
        // A match after the twentieth movie is still found.
        JSONArray many = new JSONArray();
        // Makes 21 entries: indices 0 to 19 are "Filler i", and index 20 is Laugh Lines, so the
        // only match is the 21st movie.
        for (int i = 0; i < 21; i++) {
            many.put(new JSONObject().put("name", i < 20 ? "Filler " + i : "Laugh Lines").put("stream_id", String.valueOf(i)));
        }
        AppStorage storage = new AppStorage(context);
        storage.saveMovies(many.toString());
        storage.close();
        // A single result shows the search reads past the twentieth stored movie.
        assertEquals(1, search("MoviePlaylist", "laugh").rvVideos.getAdapter().getItemCount());
    }

    @Test
    public void seriesOpensItsDetails() {
        Intent details = open(search("Series", "harbour"), 0);
        assertEquals(DetailsSeriesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("701", details.getStringExtra("series_id"));
    }

    /** No match shows the empty panel instead of the list and says so. */
    @Test
    public void noResultSaysSo() {
        // "zzz" matches nothing on any of the three pages. Each pass builds a fresh activity and
        // reads the most recent toast.
        for (String page : new String[]{"Live", "Movie", "Series"}) {
            SearchActivity search = search(page, "zzz");
            assertEquals(View.GONE, search.rvVideos.getVisibility());
            assertEquals(View.VISIBLE, search.llAdNative.getVisibility());
            assertEquals(context.getString(R.string.no_results), ShadowToast.getTextOfLatestToast());
        }
    }
}
