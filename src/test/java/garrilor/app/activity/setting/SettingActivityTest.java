/*
 * Checks the settings grid of SettingActivity under Robolectric. Each row starts its screen,
 * clearing the cache empties the cache folder, the parental PIN is changed and then used, and a
 * problem report reaches the local TestServer's panel. click finds a row by its title string and
 * taps it, failing the test when no row matches. open resets the pending-reload flag before each
 * grid is built. Only reportReachesPanel signs in and starts a server, and it stops that server in
 * its own finally block because the class has no @After.
 */
package garrilor.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient2;
import app.dialogs.DismissibleDialog;
import app.platform.BaseUrlProvider;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.AboutUsActivity;
import garrilor.app.activity.NotificationsActivity;
import garrilor.app.activity.ProfileActivity;

/** The settings grid: its rows open their screens, clear the cache, set the PIN and report a problem. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    final Context context = RuntimeEnvironment.getApplication();

    /** Clicks the row titled with the string and returns the grid. */
    static SettingActivity click(SettingActivity settings, int title) {
        for (int i = 0; i < settings.settingItems.size(); i++) {
            // Rows are matched by their shown title, so the lookup resolves the resource id
            // through getString on the activity.
            if (settings.settingItems.get(i).title.equals(settings.getString(title))) {
                TestServer.clickRow(settings.recyclerView, i);
                return settings;
            }
        }
        // A missing row fails the test and names its title, instead of clicking a wrong index.
        throw new AssertionError("no row " + settings.getString(title));
    }

    /** A theme change elsewhere would make the grid rebuild itself once. */
    static SettingActivity open() {
        // The flag is static and outlives other tests, so it is cleared before each grid is set
        // up.
        AppConstants.reloadPending = false;
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void rowsOpenTheirScreens() {
        // The output mode is set before open(), so the grid is built under XUI.
        new ApiClient2(context).setOutputMode(AppConstants.TYPE_XUI);
        Object[][] rows = {{R.string.setting_format, SettingFormatActivity.class}, {R.string.time_format, SettingTimeFormatActivity.class},
                {R.string.setting_general, SettingGeneralActivity.class}, {R.string.day_writing, SettingAutomationActivity.class},
                {R.string.pin_theme_setting, SettingUIActivity.class},
                {R.string.epg_msg, NotificationsActivity.class}, {R.string.set_password, ProfileActivity.class},
                {R.string.iptv_player, AboutUsActivity.class}};
        SettingActivity settings = open();
        // Each click starts one activity, and getNextStartedActivity takes them in order, so each
        // row's intent is checked right after its click.
        for (Object[] row : rows) {
            click(settings, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The grid shows the cache's size; clearing empties the cache folders and shows 0 MB. */
    @Test
    public void clearCacheEmptiesCacheDir() throws Exception {
        File sub = new File(context.getCacheDir(), "images");
        sub.mkdirs();
        // There are 3 MB in a subfolder plus 1 KB at the top, so the size shown is above 0 MB
        // before clearing and both levels must be emptied.
        Files.write(new File(sub, "a.png").toPath(), new byte[3 * 1024 * 1024]);
        Files.write(new File(context.getCacheDir(), "b.tmp").toPath(), new byte[1024]);
        SettingActivity settings = open();
        assertFalse(settings.cacheSizeText.equals("0 MB"));
        click(settings, R.string.clear_cache);
        TestServer.await(() -> "0 MB".equals(settings.cacheSizeText));
        // The cache folder may be deleted rather than emptied, so a missing folder counts as zero
        // files left.
        File[] left = context.getCacheDir().exists() ? context.getCacheDir().listFiles() : new File[0];
        assertEquals(0, left.length);
    }

    /** The current PIN must be given first; the new one then unlocks locked categories. */
    @Test
    public void parentalPinChanges() {
        SettingActivity settings = click(open(), R.string.parental_control);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pin = TestServer.find(dialog.getWindow().getDecorView(), EditText.class, null);
        Button ok = TestServer.find(dialog.getWindow().getDecorView(), Button.class, context.getString(R.string.dialog_ok));
        pin.setText("1111");
        ok.performClick();
        // 1111 is not the current PIN, so the field shows an error.
        assertNotNull(pin.getError());
        // 0000 passes as the current PIN; the same OK then takes 4321 as the new one, after which
        // the dialog closes.
        pin.setText("0000");
        ok.performClick();
        pin.setText("4321");
        ok.performClick();
        assertFalse(dialog.isShowing());

        boolean[] opened = {false};
        // A DismissibleDialog asks for the PIN again; entering 4321 and confirming runs the
        // callback that sets opened[0].
        DismissibleDialog prompt = new DismissibleDialog(settings, 0, () -> opened[0] = true);
        TestServer.find(prompt.dialog.getWindow().getDecorView(), EditText.class, null).setText("4321");
        TestServer.find(prompt.dialog.getWindow().getDecorView(), Button.class, context.getString(R.string.dialog_ok)).performClick();
        assertTrue(opened[0]);
    }

    /** A report needs text; it reaches the panel with the account, which answers in a toast. */
    @Test
    public void reportReachesPanel() throws Exception {
        TestServer server = new TestServer(folder.getRoot(), "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\"}]}");
        try {
            server.signIn(context, "demo", "demo123");
            new ApiClient2(context).setOutputMode(AppConstants.TYPE_XUI);
            // panel_url points at the test server and BaseUrlProvider.load reads it, so the report
            // is sent there.
            new ApiClient2(context).editor.putString("panel_url", server.url).apply();
            BaseUrlProvider.load(context);
            click(open(), R.string.sync_category);
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText text = dialog.findViewById(R.id.edtSearch);
            // Pressing OK with nothing typed sets an error on the field.
            dialog.findViewById(R.id.dialog_ok).performClick();
            assertNotNull(text.getError());
            text.setText("No sound on World News");
            dialog.findViewById(R.id.dialog_ok).performClick();
            // Sending is not immediate, so the test waits for the dialog to close before it reads
            // the toast and the panel's stored reports.
            TestServer.await(() -> !dialog.isShowing());
            assertEquals("Report received.", ShadowToast.getTextOfLatestToast());
            // The panel keeps what it receives: exactly one report, carrying the typed text and
            // the signed-in username.
            assertEquals(1, server.server.panel.reports.length());
            assertEquals("No sound on World News", server.server.panel.reports.getJSONObject(0).getString("text"));
            assertEquals("demo", server.server.panel.reports.getJSONObject(0).getString("username"));
        } finally {
            server.stop();
        }
    }
}
