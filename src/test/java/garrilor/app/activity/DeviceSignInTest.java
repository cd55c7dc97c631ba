/*
 * Tests device-ID sign-in against a local panel whose JSON data each test edits. device() sets the
 * devices entry for ANDROID_ID tv-1, then the test builds SignInDeviceActivity or LauncherActivity
 * and waits through TestServer for the screen, toast or dialog that follows. @Before starts the
 * server, points panel_url at it, installs an empty in-memory key store, fixes the device ID, and
 * marks the about screen and first start as done; @After stops the server. Each sign-in is checked
 * by reading ApiClient2's username and login mode.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient2;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestKeyStore;
import garrilor.app.TestServer;

/**
 * Device-ID sign-in (SignInDeviceActivity) against the stand-in panel: only the panel's data
 * approves this device; the launcher's routes for it on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSignInTest {

    /**
     * The data has two accounts and two masters: master 100 names north-trial as its trial
     * account, and master 200 has none. All catalog lists are empty.
     */
    static final String DATA = "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\"},"
            + "{\"username\":\"north-trial\",\"password\":\"try100\",\"status\":\"Active\",\"is_trial\":\"1\"}],"
            + "\"live_categories\":[],\"live_streams\":[],\"vod_categories\":[],\"vod_streams\":[],\"series_categories\":[],\"series\":[],"
            + "\"masters\":[{\"id\":\"100\",\"name\":\"North\",\"whatsapp\":\"+100\",\"trial_account\":\"north-trial\"},{\"id\":\"200\",\"name\":\"South\"}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    /**
     * JUnit makes a new instance for each test, so these fields are set again every time.
     */
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the class name of the home activity that a successful sign-in opens in these tests.
     */
    final String home = "garrilor.app.activity.ui.BlackPantherActivity";

    @Before
    public void panel() throws Exception {
        server = new TestServer(folder.getRoot(), DATA);
        server.usePanel(app);
        TestKeyStore.install();
        // The device ID is read from secure settings, and device() writes its entries for this
        // same ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "tv-1");
        // Past the first start and the first login.
        app.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().putBoolean("is_about", true)
                .putBoolean("first_open", false).commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Replaces the panel's whole devices list with one tv-1 entry under master 100, so each call
     * overrides the last. The tests rely on the next request seeing the change.
     */
    void device(String status, String account) throws Exception {
        server.server.data.put("devices", new JSONArray().put(new JSONObject().put("device_id", "tv-1")
                .put("master_id", "100").put("status", status).put("account", account)));
    }

    SignInDeviceActivity open() {
        return Robolectric.buildActivity(SignInDeviceActivity.class, new Intent()).setup().get();
    }

    Intent launch() {
        // Builds the launcher and returns the first activity it starts, letting delayed steps pass
        // for at most 10 s.
        return TestServer.next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
    }
    @Test
    public void aPendingDeviceWaitsPollingUntilThePanelApprovesItThenSignsInAndTheNextStartLogsInAgain() throws Exception {
        device("pending", "");
        SignInDeviceActivity activity = open();
        // The label shows "ID - " followed by the ANDROID_ID set in @Before.
        assertEquals("ID - tv-1", ((TextView) activity.findViewById(R.id.device_id)).getText().toString());
        // Once users holds one entry, the first panel answer has been handled; the device is still
        // pending, so no screen opens.
        TestServer.await(() -> activity.users.size() == 1);
        // No approved account yet: the screen stays and asks again every 5 s.
        device("approved", "demo");
        // The device is approved only after the first poll, so the home can open only through a
        // later poll, which next() waits for by idling the looper in 500 ms steps.
        assertEquals(home, TestServer.next(activity).getComponent().getClassName());
        ApiClient2 prefs = new ApiClient2(app);
        assertEquals("demo", prefs.getUsername());
        // The saved mode is LOGIN_DEVICE_ID, not the Xtream mode that TestServer.signIn sets.
        assertEquals(AppConstants.LOGIN_DEVICE_ID, prefs.getMode());

        // A fresh launcher that already has this saved login opens the home directly.
        assertEquals(home, launch().getComponent().getClassName());
    }

    /** A device the panel approved before its first login: the launcher signs in with its account and opens the home. */
    @Test
    public void anApprovedDevicesFirstStartOpensItsHome() throws Exception {
        // Removing first_open undoes the false set in @Before, so this launch runs as a first
        // start.
        app.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().remove("first_open").commit();
        device("approved", "demo");
        assertEquals(home, launch().getComponent().getClassName());
        ApiClient2 prefs = new ApiClient2(app);
        assertEquals("demo", prefs.getUsername());
        assertEquals(AppConstants.LOGIN_DEVICE_ID, prefs.getMode());
    }

    @Test
    public void anUnknownDeviceGetsTheMasterFormAndRegistersUnderAMasterWithItsTrial() throws Exception {
        SignInDeviceActivity activity = open();
        // The master form appears in emptyContainer once the panel knows no device tv-1. Waiting
        // for its button prevents a click before the form exists.
        TestServer.await(() -> activity.emptyContainer.findViewById(R.id.hardware_signin_button) != null);
        // The master ID is typed into the EditText with id sync_warning_icon.
        EditText master = activity.emptyContainer.findViewById(R.id.sync_warning_icon);
        // 999 matches no master in DATA, so the toast for an invalid master is expected.
        master.setText("999");
        activity.emptyContainer.findViewById(R.id.hardware_signin_button).performClick();
        TestServer.await(() -> "ID do master invalido ou nao encontrado.".equals(ShadowToast.getTextOfLatestToast()));

        // Master 200 gives no trial: the device is registered and waits, pending.
        master.setText("200");
        activity.emptyContainer.findViewById(R.id.hardware_signin_button).performClick();
        TestServer.await(() -> "Dispositivo criado com sucesso.".equals(ShadowToast.getTextOfLatestToast()));
        // A pending registration opens no screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // panel.created lists the devices the panel created, in order; entry 0 is the one made
        // under master 200.
        assertEquals("pending", server.server.panel.created.getJSONObject(0).getString("status"));

        // Master 100 gives its trial account, which signs in.
        server.server.panel.created.remove(0);
        master.setText("100");
        // Under master 100, the trial account north-trial signs in right away and the home opens.
        activity.emptyContainer.findViewById(R.id.hardware_signin_button).performClick();
        assertEquals(home, TestServer.next(activity).getComponent().getClassName());
        assertEquals("north-trial", new ApiClient2(app).getUsername());
    }

    @Test
    public void theNextStartFollowsThePanelsDataForThisDevice() throws Exception {
        // Each part starts from an Xtream sign-in as demo, because the part before it changes or
        // clears the stored login.
        server.signIn(app, "demo", "demo123");
        device("removed", "demo");
        Intent intent = launch();
        assertEquals(SignInDeviceActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("force_master_form", false));
        // A removed device also clears the stored username to an empty string.
        assertEquals("", new ApiClient2(app).getUsername());

        // The panel moved this device to another account: the app signs in with it.
        server.signIn(app, "demo", "demo123");
        device("approved", "north-trial");
        // The launcher adopts the account the panel now names, so the stored username changes from
        // demo to north-trial.
        assertEquals(home, launch().getComponent().getClassName());
        assertEquals("north-trial", new ApiClient2(app).getUsername());

        // Still waiting for approval: a notice names the master to ask.
        device("pending", "");
        // This launch is not passed to next(), because a pending device shows an AlertDialog
        // instead of starting a screen.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView notice = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The notice finds the master by the device's master_id 100 in the masters list.
        assertTrue(notice.getText().toString().contains("Master: North"));

        server.signIn(app, "demo", "demo123");
        // ghost is not an account in DATA, so the launcher opens CredentialSyncErrorActivity
        // instead of the home.
        device("approved", "ghost");
        intent = launch();
        assertEquals(CredentialSyncErrorActivity.class.getName(), intent.getComponent().getClassName());
        CredentialSyncErrorActivity error = Robolectric.buildActivity(CredentialSyncErrorActivity.class, intent).setup().get();
        assertEquals("Dados de credenciais invalidos retornados pelo servidor.",
                ((TextView) error.findViewById(R.id.sync_error_message)).getText().toString());
        error.findViewById(R.id.btn_retry).performClick();
        // Retry starts LauncherActivity again, so the whole start runs from the beginning.
        assertEquals(LauncherActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
    }
}
