/*
 * Exercises the series screens after signing in and loading the series catalog from a TestServer.
 * It covers opening a series from SeriesActivity, picking a season and episode in
 * DetailsSeriesActivity, automatic advance and the episode dialog in PlayerEpisodesActivity,
 * marking a favourite, and the error path when the server has no info for a series. openSeries
 * builds the list, waits for both entries, taps a row and builds the details screen from the
 * Intent it started. playing reads the URI of the player's current media item.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.loader.SeriesLoadTask3;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.player.PlayerEpisodesActivity;

/** Series after an Xtream sign-in: a series' details from get_series_info, its seasons and episodes, favourite. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    /** Two series of one category; the server has no info for the second. */
    static final String DATA = "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\"}],"
            + "\"series_categories\":[{\"category_id\":\"20\",\"category_name\":\"Mystery\"}],"
            + "\"series\":[{\"name\":\"Hidden Harbour\",\"series_id\":\"701\",\"cover\":\"\",\"rating\":\"8.0\",\"category_id\":\"20\"},"
            + "{\"name\":\"Gone Coast\",\"series_id\":\"702\",\"cover\":\"\",\"rating\":\"5.0\",\"category_id\":\"20\"}],"
            + "\"series_info\":{\"701\":{\"info\":{\"name\":\"Hidden Harbour\",\"cover\":\"\",\"plot\":\"A town keeps its secrets.\","
            + "\"director\":\"B. Director\",\"genre\":\"Mystery\",\"releaseDate\":\"2021-01-01\",\"rating_5based\":\"4\",\"youtube_trailer\":\"\"},"
            + "\"episodes\":{\"1\":[{\"id\":\"7011\",\"title\":\"Arrival\",\"container_extension\":\"mp4\",\"season\":1}],"
            + "\"2\":[{\"id\":\"7021\",\"title\":\"Storm\",\"container_extension\":\"mkv\",\"season\":2},"
            + "{\"id\":\"7022\",\"title\":\"Calm\",\"container_extension\":\"mkv\",\"season\":2}]}}},"
            + "\"media\":{\"mkv\":\"sample.mkv\"}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    Context context;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The sample file is copied into the server root before the server starts. DATA's media
        // entry names it for the mkv extension, so the mkv episodes have a real file to play.
        Files.copy(Paths.get("stubs/standin/media/sample.mkv"), folder.getRoot().toPath().resolve("sample.mkv"));
        server = new TestServer(folder.getRoot(), DATA);
        server.signIn(context, "demo", "demo123");
        // loadCatalog passes its own callback into the task it builds, so the series catalog is
        // stored before any screen opens.
        TestServer.loadCatalog(callback -> new SeriesLoadTask3(context, callback));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens Series (first category: Mystery) and the details of the series at row. */
    static DetailsSeriesActivity openSeries(int row) {
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        // Both series of category 20 must be listed before a row is tapped; otherwise the click
        // could land on an empty grid.
        TestServer.await(() -> series.entries.size() == 2);
        TestServer.clickRow(series.gridView, row);
        return Robolectric.buildActivity(DetailsSeriesActivity.class, shadowOf(series).getNextStartedActivity()).setup().get();
    }

    static String playing() {
        return PlayerEpisodesActivity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** The first season opens; the second season's first episode plays, at its end the next one, then the first again from the list. */
    @Test
    public void seasonEpisodeAndNext() {
        DetailsSeriesActivity details = openSeries(0);
        // Season 1 has a single episode, Arrival. Seeing one episode shows get_series_info was
        // answered and the first season opened by default.
        TestServer.await(() -> details.episodes.size() == 1);
        assertEquals("Hidden Harbour", ((TextView) details.findViewById(R.id.tv_movie_title)).getText().toString());
        // Row 1 of the season list is season 2, with the mkv episodes 7021 and 7022.
        TestServer.clickRow(details.findViewById(R.id.series_episodes_recyclerview), 1);
        assertEquals(2, details.episodes.size());
        TestServer.clickRow(details.episodeView, 0);
        PlayerEpisodesActivity player = Robolectric.buildActivity(PlayerEpisodesActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // Episode addresses take the form series/username/password/id.extension under the server
        // url.
        assertEquals(server.url + "series/demo/demo123/7021.mkv", playing());
        // The sample lasts a second of the test clock.
        TestServer.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return playing().equals(server.url + "series/demo/demo123/7022.mkv");
        });
        player.findViewById(R.id.btn_episodes).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        // Row 0 of the episode dialog is 7021, so playback returns to the first episode of season
        // 2.
        TestServer.clickRow(list.findViewById(R.id.rv_dialog_list), 0);
        assertEquals(server.url + "series/demo/demo123/7021.mkv", playing());
    }

    @Test
    public void favouriteShowsInFavourites() {
        DetailsSeriesActivity details = openSeries(0);
        // Waiting for the episode list ensures the details have loaded before the favourite icon
        // is tapped.
        TestServer.await(() -> details.episodes.size() == 1);
        details.favoriteIcon.performClick();
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        TestServer.await(() -> series.entries.size() == 2);
        // Row 0 of episodeList switches to favourites. The wait then requires categoryType 1 and a
        // single entry, the favourited series 701.
        TestServer.clickRow(series.episodeList, 0);
        TestServer.await(() -> series.categoryType == 1 && series.entries.size() == 1);
        assertEquals("701", series.entries.get(0).id);
    }

    /** get_series_info has nothing for the series: two retries, then the error toast and no episodes. */
    @Test
    public void unknownSeriesShowsTheError() {
        // Row 1 is Gone Coast, id 702, which has no series_info entry in DATA.
        DetailsSeriesActivity details = openSeries(1);
        TestServer.await(() -> context.getString(R.string.checking_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(details.episodes.isEmpty());
    }
}
