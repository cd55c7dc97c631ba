/*
 * Robolectric tests of grid paging, stopping a running movie download, and the series sort.
 * MovieTest.DATA is extended with twenty Drama movies and twenty series by string replacement
 * before TestServer serves it. Setup then signs in and stores both catalogs. The download test
 * runs its own local HttpServer, which sends part of a file and then blocks on a future. That
 * holds the download mid-way until the stop request has been handled, after which the future is
 * completed so the server thread can finish.
 */
package garrilor.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import app.api.DatabaseHelper;
import app.loader.*;
import garrilor.app.R;
import garrilor.app.TestServer;

/** A movie's download stopped from its details; the grids' next 15-item page on scroll; the series sort. MovieTest's data, 20 more Drama movies, 20 series. */
@RunWith(RobolectricTestRunner.class)
public class MovieDownloadStopAndPagingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    Context context;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Builds movies with stream_id 601 to 620 in category 10 and series with series_id 801 to
        // 820 in category 20. Each movie ends with a comma because it is spliced in front of
        // another object; the series get a comma only from the second one on, because they form a
        // whole array.
        StringBuilder movies = new StringBuilder(), series = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            movies.append("{\"name\":\"Drama ").append(i).append("\",\"stream_id\":\"").append(600 + i).append("\",\"category_id\":\"10\"},");
            series.append(i > 1 ? "," : "").append("{\"name\":\"Show ").append(i).append("\",\"series_id\":\"").append(800 + i).append("\",\"category_id\":\"20\"}");
        }
        // The movies go in front of Laugh Lines, so Drama holds The Long Road plus these twenty,
        // 21 in all. A series category and series array are inserted just before vod_info.
        // String.replace leaves the text unchanged when its target is absent, so both edits depend
        // on DATA keeping those exact substrings.
        server = new TestServer(folder.getRoot(), MovieTest.DATA.replace("{\"name\":\"Laugh Lines\"", movies + "{\"name\":\"Laugh Lines\"").replace("\"vod_info\"", "\"series_categories\":[{\"category_id\":\"20\",\"category_name\":\"Mystery\"}],\"series\":[" + series + "],\"vod_info\""));
        server.signIn(context, "demo", "demo123");
        // Both catalogs are stored before any activity is built; the series test needs the series
        // just as the movie grid needs the movies.
        TestServer.loadCatalog(callback -> new MovieLoadTask2(context, callback));
        TestServer.loadCatalog(callback -> new SeriesLoadTask3(context, callback));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Measuring and laying out at 1280 by 100 gives the grid a size to scroll within; the large
     * scroll then carries it past its last row, so the next page is requested.
     */
    static void scroll(RecyclerView grid) { // as a user does; the grid's rows are 51 px high
        grid.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1280, 100);
        grid.scrollBy(0, 100000);
    }

    /** Scrolls Drama to its second page, opens its first movie and stops its download while a slow server holds it. */
    @Test
    public void pagedGridThenStoppedDownloadLeavesNoFileNorRow() throws Exception {
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        CompletableFuture<Void> release = new CompletableFuture<>();
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers any path with a declared length of 64 KiB but sends only 16 KiB at first, then
        // waits on release. This keeps the download in progress while the test stops it.
        slow.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 64 * 1024);
            exchange.getResponseBody().write(new byte[16 * 1024]);
            exchange.getResponseBody().flush();
            // completeOnTimeout caps the wait at ten seconds, so the handler thread still ends if
            // the test fails before calling release.complete.
            release.completeOnTimeout(null, 10, TimeUnit.SECONDS).join();
            exchange.getResponseBody().write(new byte[48 * 1024]);
            exchange.close();
        });
        slow.start();
        MovieActivity list = Robolectric.buildActivity(MovieActivity.class).setup().get();
        // The first page shows 15 of Drama's 21 movies.
        TestServer.await(() -> list.items.size() == 15);
        scroll(list.itemList);
        // After the scroll, the next page adds the remaining six: 15 + 6 = 21, with Drama 20 last
        // at index 20.
        TestServer.await(() -> list.items.size() == 21 && "Drama 20".equals(list.items.get(20).name));
        TestServer.clickRow(list.itemList, 0);
        DetailsMovieActivity details = Robolectric.buildActivity(DetailsMovieActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestServer.await(() -> details.downloadState != null);
        details.findViewById(R.id.movie_download_button).performClick();
        // The service is built from the intent the details screen started, with its url extra
        // replaced by the slow server's address; create and startCommand with start id 1 run the
        // download as the system would.
        var service = Robolectric.buildService(DownloadService.class, shadowOf(details).getNextStartedService().putExtra("url", "http://127.0.0.1:" + slow.getAddress().getPort() + "/m.mp4")).create().startCommand(0, 1);
        // A progress above zero means the first 16 KiB have arrived, so a partial file now exists
        // on disk.
        TestServer.await(() -> !DownloadService.downloads.isEmpty() && DownloadService.downloads.get(0).progress > 0);
        // The file is named after stream_id 501 with its mp4 container_extension, inside the app's
        // external movies folder.
        File partial = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "501.mp4");
        assertTrue(partial.length() > 0);
        // Lets posted main-thread work run, so the details screen reflects the running download
        // before its button is pressed again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, details.downloadBtn.getVisibility());
        details.downloadBtn.performClick();
        // The second press starts the service again; that intent goes to the same service instance
        // with start id 2, so it reaches the download already running.
        service.withIntent(shadowOf(details).getNextStartedService()).startCommand(0, 2);
        // The server is released only after the stop has been handled, so the stop happens while
        // bytes are still pending.
        release.complete(null);
        // Stopping must delete the partial file and leave no entry in either the in-memory list or
        // the database.
        TestServer.await(() -> !partial.exists());
        assertTrue(DownloadService.downloads.isEmpty() && new DatabaseHelper(context).getDownloads().isEmpty());
        slow.stop(0);
    }

    /** The sort dialog (SeriesActivity's filter button) reverses the category; the next page follows that order. */
    @Test
    public void seriesSortReversesAndPages() {
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        TestServer.await(() -> series.entries.size() == 15);
        series.findViewById(R.id.filter_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radio_btn8).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sort_ok).performClick();
        // After the sort, the first page of 15 starts at Show 20, the last series added.
        TestServer.await(() -> series.entries.size() == 15 && "Show 20".equals(series.entries.get(0).name));
        scroll(series.gridView);
        // The next page brings the remaining five, ending at Show 1 in position 19, so paging
        // keeps the reversed order.
        TestServer.await(() -> series.entries.size() == 20 && "Show 1".equals(series.entries.get(19).name));
    }
}
