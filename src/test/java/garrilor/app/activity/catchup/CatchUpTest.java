/*
 * Walks the catch-up screens under Robolectric against a local TestServer signed in with an Xtream
 * account. The path runs from the category list to its archived channels, then the guide's days,
 * then a programme that starts the single-URL player. showFirstDay is shared by two tests: it
 * waits for the guide's adapter, picks the first day and lays the programme list out so its rows
 * can be read and clicked. The played URL is checked as a timeshift request built from the day id,
 * the programme start and its length in minutes. A channel without archived programmes shows the
 * empty view instead.
 */
package garrilor.app.activity.catchup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.ChannelAdapter;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.player.PlayerSingleURLActivity;

/** Catch-up after an Xtream sign-in: categories with archives, their archived channels, the days, a programme played. */
@RunWith(RobolectricTestRunner.class)
public class CatchUpTest {

    /** News has two archived channels and one without; Sports has none with an archive. */
    static final String DATA = "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\"}],"
            + "\"live_categories\":[{\"category_id\":\"1\",\"category_name\":\"News\"},{\"category_id\":\"2\",\"category_name\":\"Sports\"}],"
            + "\"live_streams\":[{\"name\":\"World News\",\"stream_type\":\"live\",\"stream_id\":\"101\",\"stream_icon\":\"\",\"category_id\":\"1\",\"tv_archive\":1},"
            + "{\"name\":\"City News\",\"stream_type\":\"live\",\"stream_id\":\"102\",\"stream_icon\":\"\",\"category_id\":\"1\",\"tv_archive\":0},"
            + "{\"name\":\"Weather Now\",\"stream_type\":\"live\",\"stream_id\":\"103\",\"stream_icon\":\"\",\"category_id\":\"1\",\"tv_archive\":1},"
            + "{\"name\":\"Football One\",\"stream_type\":\"live\",\"stream_id\":\"201\",\"stream_icon\":\"\",\"category_id\":\"2\",\"tv_archive\":0}],"
            + "\"epg\":{\"101\":[{\"start\":\"00:00\",\"end\":\"01:30\",\"title\":\"Night News\"},{\"start\":\"01:30\",\"end\":\"00:00\",\"title\":\"Day News\"}],"
            + "\"102\":[{\"start\":\"00:00\",\"end\":\"12:00\",\"title\":\"City Morning\"},{\"start\":\"12:00\",\"end\":\"00:00\",\"title\":\"City Evening\"}]}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    Context context;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new TestServer(folder.getRoot(), DATA);
        server.signIn(context, "demo", "demo123");
        // Loads the live streams before any catch-up screen opens, so the screens below have
        // channels to list.
        server.loadLiveCatalog(context);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Picks the first day of the programme guide and lays out its two programmes; returns their list. */
    static RecyclerView showFirstDay(CatchUpEpgActivity programmes) {
        RecyclerView programmeList = programmes.findViewById(R.id.scheduleStreamRecyclerView);
        TestServer.await(() -> programmeList.getAdapter() != null);
        // The first row of the date list is the first day; the await then waits for the programme
        // list to become visible with that day's two programmes.
        TestServer.clickRow(programmes.findViewById(R.id.scheduleDateRecyclerView), 0);
        TestServer.await(() -> programmeList.getVisibility() == View.VISIBLE && programmes.dayPrograms.size() == 2);
        // Lays the list out at a fixed 1280 by 4000 so the RecyclerView creates and binds its
        // rows; without a layout pass findViewHolderForAdapterPosition would find none.
        programmeList.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        programmeList.layout(0, 0, 1280, 4000);
        return programmeList;
    }

    @Test
    public void archivedProgrammePlaysThroughTimeshift() {
        CatchUpActivity categories = Robolectric.buildActivity(CatchUpActivity.class).setup().get();
        TestServer.await(() -> categories.adapter != null);
        // Sports is dropped because none of its channels has tv_archive set, which leaves News as
        // the one category.
        assertEquals(1, categories.items.size());
        assertEquals("News", categories.items.get(0).name);
        TestServer.clickRow(categories.recyclerView, 0);

        CatchUpLiveActivity channels = Robolectric.buildActivity(CatchUpLiveActivity.class,
                shadowOf(categories).getNextStartedActivity()).setup().get();
        TestServer.await(() -> channels.adapter != null);
        // Only 101 and 103 of News's three channels are listed; City News, 102, has tv_archive 0.
        assertEquals(2, channels.items.size());
        ((EditText) channels.findViewById(R.id.searchView)).setText("world");
        ChannelAdapter adapter = channels.adapter;
        // The search filters visibleItems after the text changes, so the test waits for the one
        // match, World News, before clicking row 0.
        TestServer.await(() -> adapter.visibleItems.size() == 1);
        TestServer.clickRow(channels.recyclerView, 0);

        Intent epg = shadowOf(channels).getNextStartedActivity();
        // The guide opens for the channel clicked, 101, whose programmes are Night News and Day
        // News.
        assertEquals("101", epg.getStringExtra("stream_id"));
        CatchUpEpgActivity programmes = Robolectric.buildActivity(CatchUpEpgActivity.class, epg).setup().get();
        RecyclerView programmeList = showFirstDay(programmes);
        // The two days before today always have both programmes ended, so archived.
        assertTrue(programmes.days.size() >= 2);
        assertEquals("Night News", ((TextView) programmeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        TestServer.clickRow(programmeList, 0);

        Intent play = shadowOf(programmes).getNextStartedActivity();
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Night News", play.getStringExtra("channel_title"));
        // 00:00 to 01:30 of that day: the start as date:time, the duration in minutes.
        assertEquals(server.url + "streaming/timeshift.php?username=demo&password=demo123&stream=101&start="
                + programmes.days.get(0).id + ":00:00:00&duration=90", play.getStringExtra("channel_url"));
        // The player is built from the same intent, and its current media item must be that
        // timeshift URL unchanged.
        Robolectric.buildActivity(PlayerSingleURLActivity.class, play).setup();
        assertEquals(play.getStringExtra("channel_url"),
                PlayerSingleURLActivity.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** A programme that ends after midnight plays for its whole length: 01:30 to 00:00 the next day. */
    @Test
    public void programmeAcrossMidnightPlaysWithItsRealDuration() {
        // The guide is opened directly for channel 101 with its stream id and name, skipping the
        // category and channel screens.
        Intent intent = new Intent(context, CatchUpEpgActivity.class).putExtra("stream_id", "101").putExtra("stream_name", "World News");
        CatchUpEpgActivity programmes = Robolectric.buildActivity(CatchUpEpgActivity.class, intent).setup().get();
        TestServer.clickRow(showFirstDay(programmes), 1);

        Intent play = shadowOf(programmes).getNextStartedActivity();
        assertEquals("Day News", play.getStringExtra("channel_title"));
        // Day News runs from 01:30 to the next 00:00. 24:00 minus 01:30 is 22 h 30 min, or 1350
        // minutes, not the negative span an end earlier than its start would give.
        assertTrue(play.getStringExtra("channel_url"), play.getStringExtra("channel_url").endsWith(
                "&start=" + programmes.days.get(0).id + ":01:30:00&duration=1350"));
    }

    /** A channel whose programmes have no archive: neither days nor programmes, the empty-results view. */
    @Test
    public void channelWithoutArchiveShowsEmptyState() {
        Intent intent = new Intent(context, CatchUpEpgActivity.class).putExtra("stream_id", "102").putExtra("stream_name", "City News");
        CatchUpEpgActivity programmes = Robolectric.buildActivity(CatchUpEpgActivity.class, intent).setup().get();
        // The empty view is filled in later, so the test waits until it holds its one child before
        // checking visibility.
        TestServer.await(() -> programmes.emptyContainer.getChildCount() == 1);
        assertEquals(View.VISIBLE, programmes.emptyContainer.getVisibility());
        // The date list is hidden and no days are kept, because channel 102 has tv_archive 0.
        assertEquals(View.GONE, programmes.findViewById(R.id.scheduleDateRecyclerView).getVisibility());
        assertTrue(programmes.days.isEmpty());
    }
}
