package garrilor.app.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.AppStorage;
import app.api.DatabaseHelper;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.UsersListActivity;

/** A home's sections load their catalog from the server, and logout forgets the account. */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    BlackPantherActivity home;
    SharedPreferences catalogPrefs;

    @Before
    public void setUp() throws Exception {
        // Every test starts signed in against a server with the shared catalog. The home is built
        // after sign-in, so its sections begin empty.
        server = new TestServer(folder.getRoot(), HomeThemesTest.DATA);
        server.usePanel(RuntimeEnvironment.getApplication());
        server.signIn(RuntimeEnvironment.getApplication(), "demo", "demo123");
        home = Robolectric.buildActivity(BlackPantherActivity.class).setup().get();
        // Catalog sizes live in this preference file, kept apart from the session settings.
        catalogPrefs = home.getSharedPreferences("streambox_catalog", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anEmptySectionLoadsItsCatalogAndAReloadAsksFirst() throws Exception {
        assertEquals("", home.liveTvUpdatedText.getText().toString());
        // Live TV is empty, so a screen that needs it asks to load it first.
        home.findViewById(R.id.btn_categories).performClick();
        // Nothing is started because the live section is still empty; a dialog is shown instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.OK_large).performClick();
        HomeThemesTest.await(() -> home.liveTvUpdatedText.getText().toString().startsWith("Last updated: "));
        // Two matches the two live channels in the served catalog.
        assertEquals(2, catalogPrefs.getInt("live_size_all", 0));
        AppStorage storage = new AppStorage(home);
        // Null arguments ask the storage for every stored live stream.
        assertEquals(2, storage.catalog.getLiveStreams(null, null).size());
        storage.close();
        assertEquals(home.getString(R.string.category_loaded), ShadowToast.getTextOfLatestToast());
        // Awaited separately because the spinner can still be showing when the text and toast have
        // already changed.
        HomeThemesTest.await(() -> home.liveTvProgress.getVisibility() == View.GONE);

        home.findViewById(R.id.btn_livetv).performClick();
        assertEquals(LiveTvActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A long press asks to load the section again and takes the press, so the section doesn't open behind it.
        assertTrue(home.findViewById(R.id.btn_livetv).performLongClick());
        Dialog longPressPrompt = ShadowDialog.getLatestDialog();

        // A third channel on the server, so a completed reload brings live_size_all from 2 to 3.
        server.server.data.getJSONArray("live_streams").put(new JSONObject().put("name", "Sports").put("stream_id", "103").put("category_id", "1"));
        home.findViewById(R.id.btn_livetv_refresh).performClick();
        // The new prompt closes the earlier one, so its buttons are the ones on screen.
        assertFalse(longPressPrompt.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.OK_large).performClick();
        HomeThemesTest.await(() -> catalogPrefs.getInt("live_size_all", 0) == 3);
    }

    @Test
    public void aFailedLoadLeavesTheSectionEmptyAndSaysWhy() throws Exception {
        // An empty movie list on the server makes the load fail with a message instead of storing
        // nothing as a success.
        server.server.data.put("vod_streams", new org.json.JSONArray());
        home.findViewById(R.id.btn_movies).performClick();
        HomeThemesTest.await(() -> "The server sent no items.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // No load date is saved after the failure, so the section still counts as never loaded.
        assertEquals("", home.settings.getItems("date_movies"));
        assertEquals(View.GONE, home.movieProgress.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the series click fails at once. This is why the toast is checked
        // without awaiting.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.findViewById(R.id.btn_series).performClick();
        assertEquals(home.getString(R.string.error_load), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.seriesProgress.getVisibility());
    }

    @Test
    public void aFailedLoadOnAThemeHidesItsSpinner() throws Exception {
        // The Christmas home builds after the failing data is set, so its movie load hits the
        // empty list.
        server.server.data.put("vod_streams", new org.json.JSONArray());
        ChristmasUIActivity christmas = Robolectric.buildActivity(ChristmasUIActivity.class).setup().get();
        christmas.findViewById(R.id.tv_live_movie).performClick();
        HomeThemesTest.await(() -> "The server sent no items.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, christmas.findViewById(R.id.view_movie_loading).getVisibility());
    }

    @Test
    public void logoutClearsTheSessionAndTheDatabasesAndOpensTheUserList() {
        AppStorage storage = new AppStorage(home);
        // Storage and a seek position are seeded so that logout's clearing can be seen in both
        // databases.
        storage.saveLiveStreams("[{\"name\": \"World News\", \"stream_id\": \"101\", \"category_id\": \"1\"}]");
        new DatabaseHelper(home).setSeekPosition("movie_seek", "301", "The Film", 5000L);
        home.findViewById(R.id.btn_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.OK_large).performClick();

        assertFalse(home.settings.isLoggedIn());
        assertEquals("", home.settings.getUsername());
        assertTrue(storage.catalog.getLiveStreams(null, null).isEmpty());
        storage.close();
        // A missing seek position reads as 0, the same value as one that was cleared.
        assertEquals(0L, new DatabaseHelper(home).getSeekPosition("movie_seek", "301", "The Film"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UsersListActivity.class.getName(), next.getComponent().getClassName());
        // The home finishes after opening the user list, so back does not return to the signed-out
        // home.
        assertTrue(home.isFinishing());
    }
}
