/*
 * Drives the network speed screen under Robolectric against a local TestServer, reaching it the
 * way a user does, through a row of the settings list. Each test writes a panel_url preference,
 * reloads BaseUrlProvider, clicks the settings row and builds NetworkSpeedActivity from the intent
 * the settings screen started. The first test lets the download and then the upload run, and
 * checks the speed texts and the needle angle. The second checks that having no network, or a port
 * where nothing listens, leaves the texts empty, the needle at zero and a toast shown. The server
 * field is shared with the @After hook, which stops it only when a test created one.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.platform.BaseUrlProvider;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.setting.SettingActivity;

/** The speed test, opened from the settings, against the panel's uploads/1Mo.dat. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedActivityTest {

    /**
     * Gives each test a fresh root directory for the server's files, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;

    @After
    public void stop() {
        // The offline test never builds a server, so the field can still be null here.
        if (server != null) {
            server.stop();
        }
    }

    /** Points the panel_url setting at url, as a user sets it, and opens the speed test from the settings. */
    NetworkSpeedActivity openFromSettings(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // apply() updates the in-memory preferences at once, so the load on the next line already
        // sees the url even before the disk write ends.
        app.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().putString("panel_url", url).apply();
        // Reloads the base URL so the settings screen and the speed test use url rather than a
        // value read earlier.
        BaseUrlProvider.load(app);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String title = settings.getString(R.string.default_player);
        // Looks the row up by its title rather than by a fixed index; there is no bound check, so
        // if no row has that title the loop runs past the end of settingItems and get fails.
        int row = 0;
        while (!title.equals(settings.settingItems.get(row).title)) {
            row++;
        }
        TestServer.clickRow(settings.recyclerView, row);
        // The started intent must name NetworkSpeedActivity, otherwise the test stops here instead
        // of building the wrong screen.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(NetworkSpeedActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent hands the activity whatever extras the settings screen
        // put in it.
        return Robolectric.buildActivity(NetworkSpeedActivity.class, next).setup().get();
    }

    /** Clicks start; the test begins 500 ms later. */
    static void start(NetworkSpeedActivity activity) {
        activity.findViewById(R.id.start_test_layout).performClick();
        // Advances the main looper clock by 500 ms, which runs the delayed task that begins the
        // test.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void downloadThenUploadMoveTheNeedleAndFillTheSpeeds() throws Exception {
        // An empty JSON data set is enough here, as the speed test reads no catalog.
        server = new TestServer(folder.getRoot(), "{}");
        NetworkSpeedActivity activity = openFromSettings(server.url);
        start(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.start_test_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressLayout).getVisibility());
        // The upload only starts once the download is complete; its completion is logged.
        TestServer.await(() -> !ShadowLog.getLogsForTag("speedtest Upload1").isEmpty());
        // Runs the UI updates posted by the background transfers, so the texts read below are
        // current.
        ShadowLooper.idleMainLooper();

        // mbps checks the label and unit and returns the number between them.
        double download = mbps(activity.downloadSpeedText.getText(), "Download Speed: ");
        double total = mbps(activity.totalSpeedText.getText(), "Total Speed: ");
        assertTrue(download > 0);
        // The total is the mean of download and upload, so it moved on once the upload ran.
        assertTrue(total > 0);
        // The total is (download + upload) / 2, so it equals download / 2 only when the upload
        // added nothing; for example, a 40 Mbps download with no upload would give a 20 Mbps
        // total, and the formatted values would then match.
        assertFalse(NetworkSpeedActivity.formatSpeed(download / 2).equals(NetworkSpeedActivity.formatSpeed(total)));
        // The rotation must match the angle for the total to within 0.1, which absorbs the
        // rounding of the total parsed back from its text.
        assertEquals(NetworkSpeedActivity.speedToAngle((float) total), activity.speedNeedle.getRotation(), 0.1f);
    }

    @Test
    public void offlineOrDeadServerLeavesTheGaugeAtRest() throws Exception {
        int deadPort;
        // Port 0 lets the system choose a free port; closing the socket when the try block ends
        // leaves a port with no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        String deadUrl = "http://127.0.0.1:" + deadPort + "/";

        // Offline: a message instead of the test.
        NetworkSpeedActivity offline = openFromSettings(deadUrl);
        ConnectivityManager connectivity = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored once the offline case has run.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(offline);
        assertEquals(offline.getString(R.string.error_no_network), ShadowToast.getTextOfLatestToast());
        // Restored so that the second screen sees a connection and actually attempts the download.
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Online but nothing listens: the download fails, no upload follows, no speed shows and the screen says so.
        NetworkSpeedActivity activity = openFromSettings(deadUrl);
        start(activity);
        // The failing download runs off the main thread, so real time passes (20 × 50 ms, about
        // one second) and the main looper is drained after each pause.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // With no log entry under this tag, no upload was started after the failed download.
        assertTrue(ShadowLog.getLogsForTag("speedtest Upload1").isEmpty());
        assertEquals("", activity.downloadSpeedText.getText().toString());
        assertEquals("", activity.totalSpeedText.getText().toString());
        assertEquals(0f, activity.speedNeedle.getRotation(), 0f);
        assertEquals(activity.getString(R.string.connection_error_message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Example: for "Download Speed: 12.5 Mbps" with the label "Download Speed: ", the substring
     * runs from the label's length up to five characters before the end (the length of " Mbps"),
     * leaving "12.5"; the assertion message shows the whole text when the format differs.
     */
    static double mbps(CharSequence text, String label) {
        String value = text.toString();
        assertTrue(value, value.startsWith(label) && value.endsWith(" Mbps"));
        return Double.parseDouble(value.substring(label.length(), value.length() - 5));
    }
}
