/*
 * Robolectric tests of the movie screens against a TestServer serving DATA. DATA is a small
 * catalog with two categories of one movie each, details only for 501, and cast entries keyed by
 * its tmdb_id. Setup copies a short sample file into the server folder, signs in, points cast
 * lookups at the panel address and stores the movie catalog. openDetails opens the movie list and
 * then the details screen from the intent it starts. Each test then drives one path: details and
 * trailer, playback and resume, favourites, or a full download and its removal.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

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
import org.robolectric.shadows.ShadowDialog;

import com.squareup.picasso.PicassoProvider;

import app.api.DatabaseHelper;
import app.loader.MovieLoadTask2;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.player.PlayerMovieActivity;
import garrilor.app.activity.player.YouTubePlayerActivity;

/** Movies after an Xtream sign-in: a category's movie, its details from get_vod_info, play, favourite, download. */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {

    /**
     * Only 501 has vod_info and a tmdb_id, so only it has details and a cast. movie_db maps 9001
     * to two cast members, and media names the sample file copied in setup for the mp4 extension.
     * MovieDownloadStopAndPagingTest edits this text by exact substring, so renaming Laugh Lines
     * or vod_info here breaks that test's data.
     */
    static final String DATA = "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\"}],"
            + "\"vod_categories\":[{\"category_id\":\"10\",\"category_name\":\"Drama\"},{\"category_id\":\"11\",\"category_name\":\"Comedy\"}],"
            + "\"vod_streams\":[{\"name\":\"The Long Road\",\"stream_id\":\"501\",\"stream_icon\":\"\",\"rating\":\"7.5\",\"category_id\":\"10\",\"container_extension\":\"mp4\"},"
            + "{\"name\":\"Laugh Lines\",\"stream_id\":\"502\",\"stream_icon\":\"\",\"rating\":\"6.1\",\"category_id\":\"11\",\"container_extension\":\"mkv\"}],"
            + "\"vod_info\":{\"501\":{\"tmdb_id\":\"9001\",\"name\":\"The Long Road\",\"movie_image\":\"\",\"release_date\":\"2020-05-01\","
            + "\"episode_run_time\":\"102\",\"youtube_trailer\":\"abc123XYZ\",\"director\":\"A. Director\",\"cast\":\"Actor One, Actor Two\","
            + "\"plot\":\"A journey.\",\"genre\":\"Drama\",\"rating\":\"7.5\"}},"
            + "\"movie_db\":{\"9001\":{\"cast\":[{\"id\":11,\"name\":\"Actor One\",\"profile_path\":\"/one.png\"},"
            + "{\"id\":12,\"name\":\"Actor Two\",\"profile_path\":\"/two.png\"}]}},\"media\":{\"mp4\":\"sample.mp4\"}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    Context context;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // As Android does at the start, from the manifest: Picasso.get() takes its context from here.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The copied sample is what the download test later compares the saved file's length
        // against.
        Files.copy(Paths.get("stubs/standin/media/sample.mp4"), folder.getRoot().toPath().resolve("sample.mp4"));
        server = new TestServer(folder.getRoot(), DATA);
        server.signIn(context, "demo", "demo123");
        // The movie database stand-in answers at the panel address.
        server.usePanel(context);
        // The catalog is stored before any activity is built, so the movie list fills from it.
        TestServer.loadCatalog(callback -> new MovieLoadTask2(context, callback));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens Movies (first category: Drama) and its movie's details, once get_vod_info has answered. */
    DetailsMovieActivity openDetails() {
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class).setup().get();
        // Drama, the first category, holds only The Long Road.
        TestServer.await(() -> movies.items.size() == 1);
        TestServer.clickRow(movies.itemList, 0);
        DetailsMovieActivity details = Robolectric.buildActivity(DetailsMovieActivity.class, shadowOf(movies).getNextStartedActivity()).setup().get();
        TestServer.await(() -> details.downloadState != null);
        return details;
    }

    static String text(DetailsMovieActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsCastAndTrailer() {
        DetailsMovieActivity details = openDetails();
        assertEquals("The Long Road", text(details, R.id.tv_movie_title));
        assertEquals("Drama", text(details, R.id.tv_genre));
        assertEquals("A. Director", text(details, R.id.tv_director));
        // tv_cast shows the run time: episode_run_time 102 minutes is 60 + 42, shown as 1h 42m.
        assertEquals("1h 42m", text(details, R.id.tv_cast));
        assertEquals("A journey.", text(details, R.id.tv_plot));
        RecyclerView cast = details.findViewById(R.id.rv_cast);
        // The adapter is set only once the cast lookup has answered, hence the wait; its two rows
        // come from movie_db's entry for tmdb_id 9001.
        TestServer.await(() -> cast.getAdapter() != null);
        assertEquals(2, cast.getAdapter().getItemCount());
        details.findViewById(R.id.movie_trailer_button).performClick();
        Intent trailer = shadowOf(details).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), trailer.getComponent().getClassName());
        // The trailer id travels in the stream_id extra, not as a URL.
        assertEquals("abc123XYZ", trailer.getStringExtra("stream_id"));
    }

    /** Play opens movie/USER/PASS/ID.EXT; leaving keeps the position, which the next play starts from. */
    @Test
    public void playsAndResumes() {
        DetailsMovieActivity details = openDetails();
        details.findViewById(R.id.oz).performClick();
        ActivityController<PlayerMovieActivity> player = Robolectric.buildActivity(PlayerMovieActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        // Built from the server url, movie/, the username, the password, stream_id 501 and
        // container_extension mp4.
        assertEquals(server.url + "movie/demo/demo123/501.mp4", PlayerMovieActivity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The sample lasts a second: paused at 0.6 s.
        PlayerMovieActivity.player.pause();
        PlayerMovieActivity.player.seekTo(600);
        // Taking the player activity through pause, stop and destroy lets it keep the 600 ms
        // position that the next details screen expects.
        player.pause().stop().destroy();
        DetailsMovieActivity again = openDetails();
        // With a kept position, zs shows the continue_watching string.
        assertEquals(context.getString(R.string.continue_watching), text(again, R.id.zs));
        again.findViewById(R.id.oz).performClick();
        // Read before the new player has loaded (and moved on from) its start.
        Robolectric.buildActivity(PlayerMovieActivity.class, shadowOf(again).getNextStartedActivity()).create();
        // player is static, so after create it refers to the new activity's player, which must
        // already be at the kept 600 ms.
        assertEquals(600, PlayerMovieActivity.player.getCurrentPosition());
    }

    @Test
    public void favouriteShowsInFavourites() {
        // The favourite is marked on the details screen; the list built next is expected to read
        // it back.
        openDetails().findViewById(R.id.iv_favourite_icon).performClick();
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class).setup().get();
        TestServer.await(() -> movies.items.size() == 1);
        // The test expects category row 0 to list favourites: after the click the list switches to
        // streamType 1 and holds only 501.
        TestServer.clickRow(movies.categoryList, 0);
        TestServer.await(() -> movies.streamType == 1 && movies.items.size() == 1);
        assertEquals("501", movies.items.get(0).streamId);
    }

    /** The download service saves the file into download_movie; the downloads list plays and deletes it. */
    @Test
    public void downloadCompletesAndIsDeleted() {
        // Granted before the download starts, so the test does not rest on a permission request
        // being answered.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        DetailsMovieActivity details = openDetails();
        details.findViewById(R.id.movie_download_button).performClick();
        // Built from the intent the details screen started, without a url override, so the file
        // comes from the test server.
        DownloadService service = Robolectric.buildService(DownloadService.class, shadowOf(details).getNextStartedService()).create().startCommand(0, 1).get();
        // The test treats an empty in-memory list as the download having finished; the saved entry
        // is then read by DownloadActivity.
        TestServer.await(DownloadService.downloads::isEmpty);
        // The download ran in the foreground, so leaving the app does not stop it.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        DownloadActivity list = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(1, list.downloads.size());
        File file = new File(list.downloads.get(0).filePath);
        // The same length as the sample shows the whole file was written.
        assertEquals(new File("stubs/standin/media/sample.mp4").length(), file.length());
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        TestServer.clickRow(grid, 0);
        // A short click passes the file path to the player in the channel_url extra.
        assertEquals(file.getPath(), shadowOf(list).getNextStartedActivity().getStringExtra("channel_url"));
        // A long press on the row opens the delete confirmation.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row).performLongClick();
        // The confirmation (a TV's large layout): OK_large confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.OK_large).performClick();
        // Confirming removes the entry from the list, the file from disk and the row from the
        // database.
        assertTrue(list.downloads.isEmpty());
        assertFalse(file.exists());
        assertTrue(new DatabaseHelper(context).getDownloads().isEmpty());
    }
}
