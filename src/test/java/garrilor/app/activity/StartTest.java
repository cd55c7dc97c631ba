/*
 * Tests start-up routing. LauncherActivity, with panel settings served by a TestServer, sends a
 * new install to the login-type screen, opens DialogActivity for the maintenance, VPN and
 * developer-options gates, and offers an upgrade that downloads an APK. start replaces any running
 * server with one serving the given app_info and an update.apk file, builds the launcher and
 * returns the Intent it starts. assertGate checks that Intent and the dialog title. clear wipes
 * the preferences so the next start behaves like a new install.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.adapter.IconListAdapter;
import app.dialogs.DialogHelper;
import garrilor.app.R;
import garrilor.app.TestServer;

/** The app's start: MyApplication, LauncherActivity's routes by stored state and the panel's gates. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    LauncherActivity launcher;
    final Context app = RuntimeEnvironment.getApplication();

    /** Starts the panel with these app settings and opens the launcher; gives the screen it opens. */
    Intent start(String appInfo) throws Exception {
        // A test may call start several times, so the previous server is stopped first and only
        // one runs at a time.
        if (server != null) {
            server.stop();
        }
        // The files map serves update.apk from the temporary folder, which the upgrade test writes
        // first.
        server = new TestServer(folder.getRoot(), "{\"app_info\":" + appInfo + ",\"files\":{\"update.apk\":\"update.apk\"}}");
        server.usePanel(app);
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return TestServer.next(launcher);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void firstStartOffersTheAllowedLoginTypesAndEachOpensItsScreen() throws Exception {
        // This is checked before any activity starts, so the database must come from creating the
        // application.
        assertTrue("MyApplication makes the database", app.getDatabasePath("streambox.db").exists());
        Intent intent = start("{}");
        assertEquals(SelectPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The splash played its sound (the player preference is on by default).
        assertTrue(launcher.player.getPlayWhenReady());
        // The first start wrote the defaults.
        SharedPreferences prefs = app.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        // The first start writes both flags as true.
        assertTrue(prefs.getBoolean("is_about", false) && prefs.getBoolean("select_stream", false));

        // With select_stream and select_playlist cleared, the screen must list exactly the four
        // titles below, in that order.
        prefs.edit().putBoolean("select_stream", false).putBoolean("select_playlist", false).commit();
        // A TV offers no local storage (a phone's: LocalStorageActivityTest).
        Class<?>[] screens = {SignInActivity.class, SignInDeviceActivity.class, AddSingleURLActivity.class, UsersListActivity.class};
        String[] titles = {"Xtream Codes API", "Device ID", "Single URL", "Saved accounts"};
        for (int i = 0; i < screens.length; i++) {
            // A fresh SelectPlayerActivity is built on each pass because the previous one already
            // started a screen. Row i must open screens[i].
            SelectPlayerActivity select = Robolectric.buildActivity(SelectPlayerActivity.class, intent).setup().get();
            RecyclerView list = select.findViewById(R.id.device_list);
            List<String> shown = new ArrayList<>();
            for (Object item : ((IconListAdapter) list.getAdapter()).items) {
                shown.add(((app.model.IconItem) item).title);
            }
            assertEquals(List.of(titles), shown);
            TestServer.clickRow(list, i);
            Intent opened = shadowOf(select).getNextStartedActivity();
            assertEquals(titles[i], screens[i].getName(), opened.getComponent().getClassName());
            // Only the first row is checked for a from extra, which is "xtream".
            if (i == 0) {
                assertEquals("xtream", opened.getStringExtra("from"));
            }
        }
    }

    @Test
    public void maintenanceVpnAndDeveloperGatesShowTheirNotice() throws Exception {
        assertGate(start("{\"is_maintenance\":true}"), "maintenance", R.string.dialog_maintenance_text);
        // clear follows each gate so the next start runs as a new install instead of reusing what
        // this start stored.
        clear();
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the active network a VPN transport so the is_vpn check finds one.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), vpn);
        assertGate(start("{\"is_vpn\":true}"), "vpn", R.string.error_vpn);
        clear();
        // Removes the VPN transport before the developer gate, so only developer options can trip
        // it.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        assertGate(start("{\"is_apk\":true}"), "developer", R.string.error_developer);
        clear();
        // Developer options alone do not stop the app when the panel does not ask for the check.
        assertEquals(SelectPlayerActivity.class.getName(), start("{\"is_apk\":false}").getComponent().getClassName());
    }

    @Test
    public void upgradeAboveLevelTwoDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // A four-byte file, so the downloaded copy's length can be compared with 4.
        Files.write(new File(folder.getRoot(), "update.apk").toPath(), new byte[]{'P', 'K', 3, 4});
        // Version 99 at level 3 opens the upgrade gate, and update_message becomes the dialog
        // text.
        DialogActivity dialog = assertGate(start("{\"update_version\":99,\"update_level\":3,\"update_message\":\"Version 99\"}"),
                "upgrade", R.string.app_version);
        assertEquals("Version 99", ((TextView) DialogHelper.dialog.findViewById(R.id.dialog_text)).getText().toString());
        // Allowing package installs lets the update click go on to start the installer Intent.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        DialogHelper.dialog.findViewById(R.id.dialog_update).performClick();
        Intent install = TestServer.next(dialog);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved as update.apk in the app's external Downloads files directory.
        File apk = new File(dialog.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertEquals(4, apk.length());
    }

    /**
     * Checks that the started Intent targets DialogActivity with the given from extra. It then
     * builds that activity and requires DialogHelper.dialog to be showing with the given title
     * string. The activity is returned so a test can click on.
     */
    DialogActivity assertGate(Intent intent, String from, int title) {
        assertEquals(DialogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(from, intent.getStringExtra("from"));
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        assertTrue(DialogHelper.dialog.isShowing());
        assertEquals(app.getString(title), ((TextView) DialogHelper.dialog.findViewById(R.id.dialog_title)).getText().toString());
        return dialog;
    }

    /** A new install for the next start. */
    void clear() {
        // commit writes synchronously, so the preferences are empty before the next start reads
        // them.
        app.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
