/*
 * Checks phone behaviour under Robolectric in a landscape configuration, on a demo account signed
 * in against a TestServer serving the LIVE data. Before each test the server is set as the panel,
 * the account signs in, ANDROID_ID is fixed to "tv-1", and the start-up flags are committed. The
 * tests then build a single screen each: the launcher facing a removed device record, a theme home
 * refusing a TV-only section load, and the live player showing the battery state.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;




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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient2;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.player.PlayerLiveActivity;
import garrilor.app.activity.ui.ChristmasUIActivity;

/** A device that isn't a TV (a phone): no panel check at the start, no catalog loads on the theme homes, a battery icon in the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class NotATvTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        server = new TestServer(folder.getRoot(), TestServer.LIVE);
        server.usePanel(app);
        server.signIn(app, "demo", "demo123");
        // This id matches the device_id that the launcher test puts in the panel's device list.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "tv-1");
        // commit() writes synchronously, so the flags are stored before any screen built by a test
        // reads them.
        app.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().putBoolean("is_about", true)
                .putBoolean("first_open", false).putBoolean("autologin", true).commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The panel has removed this device, which on a TV would send it to the master form. */
    @Test
    public void theLauncherRoutesWithoutAskingThePanel() throws Exception {
        // The record marks this very device as removed; the launcher still routes to
        // BlackPantherActivity, and the stored username stays "demo".
        server.server.data.put("devices", new JSONArray().put(new JSONObject().put("device_id", "tv-1")
                .put("master_id", "100").put("status", "removed").put("account", "demo")));
        Intent next = TestServer.next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertEquals("garrilor.app.activity.ui.BlackPantherActivity", next.getComponent().getClassName());
        assertEquals("demo", new ApiClient2(app).getUsername());
    }

    @Test
    public void aThemeHomesSectionLoadIsForTvsOnly() {
        ChristmasUIActivity home = Robolectric.buildActivity(ChristmasUIActivity.class).setup().get();
        home.findViewById(R.id.tv_live_tv).performClick();
        // The click yields the err_tv_only toast, and the section's progress view stays hidden.
        assertEquals(home.getString(R.string.err_tv_only), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.tvProgress.getVisibility());
        TestServer.await(() -> true);
        // With date_tv still empty, no load of the live section stored anything.
        assertEquals("", home.settingsPrefs.getItems("date_tv"));
    }

    /** A charging battery shows the charging icon. */
    @Test
    public void thePlayerShowsTheBattery() throws Exception {
        PlayerLiveActivity player = server.playLive(app);
        // The broadcast reports a charging battery at level 50 of scale 100, which the player's
        // receiver turns into an icon.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING).putExtra("level", 50).putExtra("scale", 100));
        TestServer.await(() -> true);
        ImageView battery = player.findViewById(R.id.battery_imageview);
        // The drawable is compared by the resource id it was created from, not by its pixels.
        assertEquals(android.R.drawable.ic_lock_idle_charging, shadowOf(battery.getDrawable()).getCreatedFromResId());
    }
}
