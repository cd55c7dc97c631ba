/*
 * Drives the movie and series screens under Robolectric against a local TestServer to check what
 * the app remembers as watched. Each test signs in and loads both catalogs in signIn, then moves
 * through the screens a user would, building each activity from the intent the previous one
 * started. playMovie and openSeries are the shared steps. One test caps the recent lists with
 * movie_limit and checks that only the last movie and series remain. The other leaves an episode
 * partway and checks that its row shows progress and a new player resumes at the same position.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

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
import org.robolectric.android.controller.ActivityController;

import app.api.ApiClient2;
import app.loader.MovieLoadTask2;
import app.loader.SeriesLoadTask3;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.player.PlayerEpisodesActivity;
import garrilor.app.activity.player.PlayerMovieActivity;

/** What was watched: the recent movies and series (newest first, movie_limit of them) and an episode's resume mark. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {

    /**
     * Two movies, 501 and 502, share one category, and there are two series: 701 with the episodes
     * 7011 and 7012, and 702 with the single episode 7021.
     */
    static final String DATA = "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\"}],"
            + "\"vod_categories\":[{\"category_id\":\"10\",\"category_name\":\"Drama\"}],"
            + "\"vod_streams\":[{\"name\":\"The Long Road\",\"stream_id\":\"501\",\"category_id\":\"10\",\"container_extension\":\"mp4\"},"
            + "{\"name\":\"Laugh Lines\",\"stream_id\":\"502\",\"category_id\":\"10\",\"container_extension\":\"mp4\"}],"
            + "\"series_categories\":[{\"category_id\":\"20\",\"category_name\":\"Mystery\"}],"
            + "\"series\":[{\"name\":\"Hidden Harbour\",\"series_id\":\"701\",\"category_id\":\"20\"},"
            + "{\"name\":\"Gone Coast\",\"series_id\":\"702\",\"category_id\":\"20\"}],"
            + "\"series_info\":{\"701\":{\"info\":{\"name\":\"Hidden Harbour\"},\"episodes\":{\"1\":[{\"id\":\"7011\",\"title\":\"Arrival\","
            + "\"container_extension\":\"mp4\",\"season\":1},{\"id\":\"7012\",\"title\":\"Fog\",\"container_extension\":\"mp4\",\"season\":1}]}},"
            + "\"702\":{\"info\":{\"name\":\"Gone Coast\"},\"episodes\":{\"1\":[{\"id\":\"7021\",\"title\":\"Tide\",\"container_extension\":\"mp4\",\"season\":1}]}}}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    Context context;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The server serves DATA from the per-test temporary folder, so each test starts from the
        // same catalog.
        server = new TestServer(folder.getRoot(), DATA);
        server.signIn(context, "demo", "demo123");
        // Both catalogs are loaded before any screen opens, so the lists awaited below fill from
        // this data.
        TestServer.loadCatalog(callback -> new MovieLoadTask2(context, callback));
        TestServer.loadCatalog(callback -> new SeriesLoadTask3(context, callback));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the details of the series at row of the first category, once its episodes are in. */
    DetailsSeriesActivity openSeries(int row) {
        DetailsSeriesActivity details = SeriesTest.openSeries(row);
        // Waits for the episodes so the caller can click them; the screen fills them in after it
        // is set up.
        TestServer.await(() -> !details.episodes.isEmpty());
        return details;
    }

    /** Plays the movie at row of the first category from its details and leaves the player. */
    void playMovie(int row) {
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class).setup().get();
        TestServer.await(() -> movies.items.size() == 2);
        TestServer.clickRow(movies.itemList, row);
        // The details screen is built from the intent the list started, just as the tap would
        // launch it.
        DetailsMovieActivity details = Robolectric.buildActivity(DetailsMovieActivity.class, shadowOf(movies).getNextStartedActivity()).setup().get();
        // downloadState turns non-null once the details have loaded, and the play control is
        // clicked only after that.
        TestServer.await(() -> details.downloadState != null);
        details.findViewById(R.id.oz).performClick();
        // The whole lifecycle is run so the player is left, not only opened.
        Robolectric.buildActivity(PlayerMovieActivity.class, shadowOf(details).getNextStartedActivity()).setup().pause().stop().destroy();
    }

    @Test
    public void recentKeepsTheNewestUpToTheLimit() {
        // With the limit at 1, playing 501 and then 502 leaves only 502 in the list checked below.
        new ApiClient2(context).editor.putInt("movie_limit", 1).apply();
        playMovie(0);
        playMovie(1);
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class).setup().get();
        TestServer.await(() -> movies.items.size() == 2);
        // Row 1 switches the screen to a second list type; the await needs both the type and the
        // shorter size, since the list is refilled after the click.
        TestServer.clickRow(movies.categoryList, 1);
        TestServer.await(() -> movies.streamType == 2 && movies.items.size() == 1);
        assertEquals("502", movies.items.get(0).streamId);

        // Only movie_limit is set, yet the series list below is also cut to one entry: 702, the
        // series opened last.
        openSeries(0);
        openSeries(1);
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        TestServer.await(() -> series.entries.size() == 2);
        TestServer.clickRow(series.episodeList, 1);
        TestServer.await(() -> series.categoryType == 2 && series.entries.size() == 1);
        assertEquals("702", series.entries.get(0).id);
    }

    /** Leaving an episode keeps its mark: its row shows the progress, and playing it again starts there. */
    @Test
    public void episodeResumesWhereItStopped() {
        DetailsSeriesActivity details = openSeries(0);
        TestServer.clickRow(details.episodeView, 1);
        ActivityController<PlayerEpisodesActivity> player = Robolectric.buildActivity(PlayerEpisodesActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        // The player is 5000 ms into episode 7012, the second row; pausing, stopping and
        // destroying the player keeps that mark.
        PlayerEpisodesActivity.player.seekTo(5000);
        player.pause().stop().destroy();
        details = openSeries(0);
        // The click starts the player again; its intent is read only after the rows are checked.
        TestServer.clickRow(details.episodeView, 1);
        // Row 0, episode 7011, was never played and shows no progress bar.
        assertEquals(View.GONE, details.episodeView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, details.episodeView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.progressBar).getVisibility());
        Robolectric.buildActivity(PlayerEpisodesActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        assertEquals(5000, PlayerEpisodesActivity.player.getCurrentPosition());
    }
}
