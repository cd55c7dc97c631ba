package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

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

import adapters.LiveListAdapter;
import app.api.ApiClient2;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.player.PlayerLiveActivity;

/** Live TV after an Xtream sign-in: categories and channels from the catalog, into the live player. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    Context context;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // As Android does at the start, from the manifest: Picasso.get() takes its context from here.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = new TestServer(folder.getRoot(), TestServer.LIVE);
        server.signIn(context, "demo", "demo123");
        server.loadLiveCatalog(context);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens Live TV (first category: News) and plays its second channel. */
    PlayerLiveActivity playCityNews(LiveTvActivity live) {
        TestServer.await(() -> live.items.size() == 2);
        TestServer.clickRow(live.itemList, 1);
        return Robolectric.buildActivity(PlayerLiveActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
    }

    static String playing() {
        return PlayerLiveActivity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void channelPlaysItsStream() {
        PlayerLiveActivity player = playCityNews(Robolectric.buildActivity(LiveTvActivity.class).setup().get());
        assertEquals(server.url + "live/demo/demo123/102.m3u8", playing());
        assertEquals("City News", ((TextView) player.findViewById(R.id.channel_name_text)).getText().toString());
        // get_short_epg: the programme on now and the next one, titles decoded.
        TextView now = player.findViewById(R.id.epg_now_text);
        TestServer.await(() -> now.getText().toString().contains("City "));
        assertTrue(((TextView) player.findViewById(R.id.epg_next_text)).getText().toString().contains("City "));
    }

    /** live_format 1 plays .ts; next past the last channel wraps to the first, previous wraps back. */
    @Test
    public void zapWrapsAround() {
        new ApiClient2(context).editor.putInt("live_format", 1).apply();
        PlayerLiveActivity player = playCityNews(Robolectric.buildActivity(LiveTvActivity.class).setup().get());
        assertEquals(server.url + "live/demo/demo123/102.ts", playing());
        player.findViewById(R.id.btn_next).performClick();
        assertEquals(0, AppConstants.channelIndex);
        assertEquals(server.url + "live/demo/demo123/101.ts", playing());
        player.findViewById(R.id.btn_prev).performClick();
        assertEquals(server.url + "live/demo/demo123/102.ts", playing());
    }

    /** A stream that keeps failing is tried five times, then the retry button shows and loads it again. */
    @Test
    public void failingStreamOffersRetry() {
        PlayerLiveActivity player = playCityNews(Robolectric.buildActivity(LiveTvActivity.class).setup().get());
        View retry = player.findViewById(R.id.btn_retry);
        // The servers hold no media for the stream; the clock runs on so the player's retries pass.
        TestServer.await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return retry.getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, player.findViewById(R.id.btn_next).getVisibility());
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.btn_next).getVisibility());
    }

    /** The channel list over the player: the playing channel is marked, a picked one plays. */
    @Test
    public void channelListPlaysPickedChannel() {
        PlayerLiveActivity player = playCityNews(Robolectric.buildActivity(LiveTvActivity.class).setup().get());
        player.findViewById(R.id.top_controls).performClick();
        RecyclerView list = player.dialogManager.dialog.findViewById(R.id.rv_dialog_list);
        assertEquals(1, ((LiveListAdapter) list.getAdapter()).selectedPosition);
        TestServer.clickRow(list, 0);
        assertFalse(player.dialogManager.dialog.isShowing());
        assertEquals(server.url + "live/demo/demo123/101.m3u8", playing());
    }

    /** A favourite and a played channel show in the first two categories; recent keeps live_limit. */
    @Test
    public void favouriteThenRecent() {
        new ApiClient2(context).editor.putInt("live_limit", 1).apply();
        LiveTvActivity live = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        PlayerLiveActivity player = playCityNews(live);
        player.findViewById(R.id.btn_favorite).performClick();
        player.findViewById(R.id.btn_next).performClick();
        TestServer.clickRow(live.categoryList, 0);
        TestServer.await(() -> live.items.size() == 1 && live.items.get(0).streamId.equals("102"));
        TestServer.clickRow(live.categoryList, 1);
        TestServer.await(() -> live.items.size() == 1 && live.items.get(0).streamId.equals("101"));
    }

    /** The locked category asks for the PIN; a wrong PIN keeps it closed, the right one opens it. */
    @Test
    public void lockedCategoryAsksForPin() {
        LiveTvActivity live = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        TestServer.await(() -> live.items.size() == 2);
        TestServer.clickRow(live.categoryList, 5);
        Dialog pin = ShadowDialog.getLatestDialog();
        assertTrue(pin.isShowing());
        EditText field = TestServer.find(pin.getWindow().getDecorView(), EditText.class, null);
        Button ok = TestServer.find(pin.getWindow().getDecorView(), Button.class, context.getString(R.string.dialog_ok));
        field.setText("1234");
        ok.performClick();
        TestServer.await(() -> true);
        assertTrue(pin.isShowing());
        assertTrue(live.items.isEmpty());
        field.setText("0000");
        ok.performClick();
        assertFalse(pin.isShowing());
        TestServer.await(() -> live.items.size() == 1 && live.items.get(0).streamId.equals("301"));
    }

    /** The channel picker of the multi-screen: a channel of the first category returns its stream_id. */
    @Test
    public void filterPickerReturnsStreamId() {
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        TestServer.await(() -> filter.results.size() == 2);
        TestServer.clickRow(filter.resultList, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals("102", shadowOf(filter).getResultIntent().getStringExtra("stream_id"));
    }
}
