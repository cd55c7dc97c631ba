/*
 * Covers sign-in through SignInActivity against a TestServer that also serves the app's panel
 * data. The tests cover a full account login and a later automatic start, validation errors,
 * picking a server from the panel's lists, and refusing a blacklisted host. firstStart registers
 * the panel settings, installs the test key store, fixes the device id and launches once, so every
 * test begins after the first start. signIn builds the activity with a from extra, fills URL,
 * username and password, and presses connect. launch returns the Intent that LauncherActivity
 * starts next.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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
import app.api.DatabaseHelper;
import app.dialog.CipherTaskHandler;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestKeyStore;
import garrilor.app.TestServer;

/** Xtream and stream sign-in (SignInActivity) against the stand-in server, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The account carries an expiry value that must reach the preferences unchanged. The masters
     * id 100 is the one the later device approval refers to.
     */
    static final String DATA = "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\","
            + "\"exp_date\":\"1893456000\",\"allowed_output_formats\":[\"m3u8\",\"ts\"]}],"
            + "\"live_categories\":[{\"category_id\":\"1\",\"category_name\":\"News\"},{\"category_id\":\"2\",\"category_name\":\"Sports\"}],"
            + "\"live_streams\":[{\"name\":\"World News\",\"stream_id\":\"101\",\"category_id\":\"1\"}],"
            + "\"vod_categories\":[],\"vod_streams\":[],\"series_categories\":[],\"series\":[],"
            + "\"masters\":[{\"id\":\"100\"}]}";
    /** The panel's server lists for the sign-in (URL: the stand-in's address) and its blacklist. */
    static final String APP_INFO = "{\"dns_xui\":[{\"name\":\"Main\",\"url\":\"URL\"}],\"dns_stream\":[{\"name\":\"Backup\",\"url\":\"URL\"}],"
            + "\"dns_blacklist\":[{\"name\":\"Blocked\",\"url\":\"blocked.example\"}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    final Context app = RuntimeEnvironment.getApplication();
    final String home = "garrilor.app.activity.ui.BlackPantherActivity";

    @Before
    public void firstStart() throws Exception {
        server = new TestServer(folder.getRoot(), DATA);
        // "URL" in APP_INFO is replaced by the server's own address, so both listed servers point
        // at it; the blacklisted host stays as written.
        server.server.data.put("app_info", new JSONObject(APP_INFO.replace("URL", server.url)));
        server.usePanel(app);
        TestKeyStore.install();
        // The device id is fixed so that a later devices entry can name this device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "box-1");
        // The first start takes the panel's settings and offers the login types.
        assertEquals(SelectPlayerActivity.class.getName(), launch().getComponent().getClassName());
    }

    @After
    public void stop() {
        server.stop();
    }

    Intent launch() {
        return TestServer.next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
    }

    SignInActivity signIn(String from, String url, String user, String password) {
        // The from extra picks the login kind, xtream or stream, which also decides which panel
        // server list is offered.
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, new Intent().putExtra("from", from)).setup().get();
        activity.portField.setText(url);
        activity.usernameField.setText(user);
        activity.passwordField.setText(password);
        activity.findViewById(R.id.quick_connect).performClick();
        return activity;
    }

    @Test
    public void xtreamSignInStoresTheAccountOpensTheHomeAndTheNextStartFetchesTheCatalog() throws Exception {
        Intent opened = TestServer.next(signIn("xtream", server.url, "demo", "demo123"));
        assertEquals(home, opened.getComponent().getClassName());
        ApiClient2 prefs = new ApiClient2(app);
        assertEquals("demo", prefs.getUsername());
        assertEquals("demo123", prefs.getPassword());
        assertEquals(server.url, prefs.getServerUrl());
        assertEquals(AppConstants.LOGIN_XUI, prefs.getMode());
        assertTrue(prefs.isLoggedIn() && prefs.isAutoLogin());
        // The account's exp_date string is stored exactly as the server sent it.
        assertEquals("1893456000", prefs.prefs.getString("exp_date", ""));
        // The username is also stored encrypted under a second key, and CipherTaskHandler decrypts
        // it back to demo.
        assertEquals("demo", new CipherTaskHandler(app).decrypt(prefs.prefs.getString("any_name", "")));
        // The successful sign-in adds exactly one saved account.
        assertEquals(1, new DatabaseHelper(app).getUsers().size());

        // The next start: once the panel approves this device for the same account, the catalog is
        // fetched and the home opens by itself.
        server.server.data.put("devices", new JSONArray().put(new JSONObject().put("device_id", "box-1")
                .put("master_id", "100").put("status", "approved").put("account", "demo")));
        // With the device approved, launch goes straight to the home screen. The two stored live
        // categories, News and Sports, show that this start fetched the catalog.
        assertEquals(home, launch().getComponent().getClassName());
        assertEquals(2, new AppStorage(app).catalog.getCategories("catalog_live_category").size());
    }

    @Test
    public void wrongPasswordOrEmptyFieldSaysSoAndStays() {
        SignInActivity activity = signIn("xtream", server.url, "demo", "wrong");
        // A wrong password produces the connection-error toast. No screen is started and the app
        // is not logged in.
        TestServer.await(() -> app.getString(R.string.connection_error_message).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new ApiClient2(app).isLoggedIn());

        activity = signIn("xtream", server.url, "demo", "");
        // An empty password is rejected on the field itself, before any request is made.
        assertTrue(activity.passwordField.getError() != null);
        activity.findViewById(R.id.show_password).performClick();
        // show_password flips passwordVisible.
        assertTrue(activity.passwordVisible);
        activity = signIn("xtream", "", "demo", "demo123");
        // An empty URL puts the error on portField, and nothing is started.
        assertTrue(activity.portField.getError() != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePanelsServerListsOfferTheirAddressesAndItsBlacklistBlocks() {
        // Stream mode lists the stream servers.
        SignInActivity stream = signIn("stream", "", "", "");
        // In stream mode the adapter's item at index 1 is the panel's single dns_stream entry.
        assertEquals("Backup", ((model.AccountItem) stream.dnsAdapter.items.get(1)).name);

        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, new Intent().putExtra("from", "xtream")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_dns);
        // The xtream list shows two rows. Tapping row 1 hides the form and, as the later assertion
        // shows, sets the server to the listed address, so only username and password are entered.
        assertEquals(2, list.getAdapter().getItemCount());
        TestServer.clickRow(list, 1);
        assertEquals(View.GONE, activity.formLayout.getVisibility());
        activity.usernameField.setText("demo");
        activity.passwordField.setText("demo123");
        activity.findViewById(R.id.quick_connect).performClick();
        assertEquals(home, TestServer.next(activity).getComponent().getClassName());
        assertEquals(server.url, new ApiClient2(app).getServerUrl());

        // A URL whose host is on the blacklist gets the "Blacklist" toast and starts nothing.
        activity = signIn("xtream", "http://blocked.example/", "demo", "demo123");
        assertEquals("Blacklist", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
