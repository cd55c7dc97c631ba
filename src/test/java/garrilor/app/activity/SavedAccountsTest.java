/*
 * Checks the saved-accounts screen under Robolectric in two states. With one stored account,
 * tapping its row signs in, opens the home screen and stores the username and stream login mode.
 * With no accounts, the list is hidden, an empty view appears, and the back button leads to the
 * login-type screen. Each test gets a TestServer rooted in its own temporary folder, built in
 * start and stopped in stop.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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
import app.api.DatabaseHelper;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestKeyStore;
import garrilor.app.TestServer;
import model.ContentItem;

/** The saved accounts (UsersListActivity): one signs in again (logging out of a home comes back here: HomeSectionsTest). */
@RunWith(RobolectricTestRunner.class)
public class SavedAccountsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // The server data holds one active demo/demo123 account and empty catalog sections, so the
        // sign-in succeeds but there is nothing to load.
        server = new TestServer(folder.getRoot(), "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\"}],"
                + "\"live_categories\":[],\"live_streams\":[],\"vod_categories\":[],\"vod_streams\":[],\"series_categories\":[],\"series\":[]}");
        TestKeyStore.install();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aSavedAccountSignsInAgain() {
        // The account is stored before the activity is built, so the list finds it on its first
        // load. The row's type is "stream", and its address is the server's url, which the sign-in
        // calls.
        new DatabaseHelper(app).addUser(new ContentItem("stream", server.url, "demo", "demo123", ""));
        UsersListActivity list = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        // The adapter is attached after an asynchronous load, so the visibility check waits for it
        // first.
        TestServer.await(() -> list.usersList.getAdapter() != null);
        assertEquals(View.VISIBLE, list.usersList.getVisibility());
        TestServer.clickRow(list.usersList, 0);
        Intent home = TestServer.next(list);
        // The home screen is matched by its class-name string.
        assertEquals("garrilor.app.activity.ui.BlackPantherActivity", home.getComponent().getClassName());
        ApiClient2 prefs = new ApiClient2(app);
        assertEquals("demo", prefs.getUsername());
        // The saved row's "stream" type comes back from the preferences as LOGIN_STREAM.
        assertEquals(AppConstants.LOGIN_STREAM, prefs.getMode());
    }

    @Test
    public void withoutSavedAccountsItSaysSoAndBackOffersTheLoginTypes() {
        UsersListActivity list = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        // With nothing stored, the screen puts one empty-state view into emptyContainer. Waiting
        // for exactly one child also fails if it were added twice.
        TestServer.await(() -> list.emptyContainer.getChildCount() == 1);
        assertEquals(View.GONE, list.usersList.getVisibility());
        list.findViewById(R.id.terminal_back_button).performClick();
        assertEquals(SelectPlayerActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
