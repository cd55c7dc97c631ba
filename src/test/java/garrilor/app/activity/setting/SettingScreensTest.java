/*
 * Drives each settings screen through Robolectric by clicking its controls and saving, then reads
 * the stored values through a separate ApiClient2 on the same application context. Several tests
 * go on to check that another screen or a loader task follows those values. The save helper checks
 * the feedback shared by every screen's save button. The pick helper works the choice dialog that
 * a picker button has just opened. Tests that need a catalog first sign in to a TestServer rooted
 * in the temporary folder and load the live list into local storage.
 */
package garrilor.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient2;
import app.api.AppStorage;
import app.loader.CatalogUpdateTask;
import app.loader.CategoryLoadTask;
import app.platform.AppUtils;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.LauncherActivity;
import garrilor.app.activity.MultipleScreenActivity;
import garrilor.app.activity.NotificationsActivity;

/** Each settings screen saves its preferences, and a screen or task that reads them follows them. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * JUnit makes a fresh directory before each test and deletes it afterwards, so every
     * TestServer starts from its own empty root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Both the screens and the ApiClient2 below use the application context, so values a screen
     * saves are visible here without reopening anything.
     */
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Its prefs field is read directly with the raw keys the screens write, and each getInt or
     * getBoolean default is chosen to differ from the expected value, so a missing key fails the
     * assertion.
     */
    final ApiClient2 prefs = new ApiClient2(context);

    /** Saves: the save button hides for half a second, then comes back with "Save Data". */
    static void save(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // The card hides straight after the click, but it only reappears once the main looper's
        // clock moves on 500 ms. The show step is therefore posted with a delay, and checking
        // visibility before idling would see it still hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.card_value).getVisibility());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card_value).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.action_edit).getVisibility());
        assertEquals("Save Data", ShadowToast.getTextOfLatestToast());
    }

    /** Picks the option at position in the open choice dialog and confirms it. */
    static void pick(int position) {
        // Always the most recently shown dialog, so the picker button must have been clicked just
        // before this call or an older dialog would be used.
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid);
        TestServer.clickRow(grid, position);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    @Test
    public void formatSavesLiveFormat() {
        SettingFormatActivity screen = Robolectric.buildActivity(SettingFormatActivity.class).setup().get();
        // The second radio button saves 1, so live_format counts from zero: the first choice is 0,
        // the second is 1.
        screen.findViewById(R.id.rb_two).performClick();
        save(screen, R.id.save_btn);
        assertEquals(1, prefs.prefs.getInt("live_format", 0));
    }

    /** The 24-hour choice formats the catch-up programme times. */
    @Test
    public void timeFormatSaves24Hours() {
        SettingTimeFormatActivity screen = Robolectric.buildActivity(SettingTimeFormatActivity.class).setup().get();
        screen.findViewById(R.id.rb_two).performClick();
        save(screen, R.id.save_btn);
        assertTrue(prefs.is24Hour());
        // Seconds since the epoch are truncated to the start of the UTC day and 13 hours are
        // added. For example, 100000 s gives 100000/86400 = 1, so 86400 + 46800 = 133200. The
        // result is a string because formatTime takes the time in seconds as text.
        String noon = String.valueOf(new Date().getTime() / 1000 / 86400 * 86400 + 13 * 3600);
        // The expected text comes from the platform formatter in the default time zone with
        // "HH:mm", so the test holds in any zone as long as formatTime renders a 24-hour clock
        // when the flag is true.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(Long.parseLong(noon) * 1000)), AppUtils.formatTime(noon, prefs.is24Hour()));
    }

    /** The movie list limit comes from its picker; category order reverses the loaded categories. */
    @Test
    public void generalSavesLimitAndCategoryOrder() throws Exception {
        // The catalog is loaded into local storage and the server is then stopped, because the
        // rest of this test reads only stored data.
        TestServer server = new TestServer(folder.getRoot(), TestServer.LIVE);
        server.signIn(context, "demo", "demo123");
        server.loadLiveCatalog(context);
        server.stop();
        SettingGeneralActivity screen = Robolectric.buildActivity(SettingGeneralActivity.class).setup().get();
        // mini_increase opens the limit picker, and choosing position 2 both shows "30" on the
        // screen and later saves 30.
        screen.findViewById(R.id.mini_increase).performClick();
        pick(2);
        assertEquals("30", screen.movieLimitText.getText().toString());
        ((CheckBox) screen.findViewById(R.id.is_category)).setChecked(true);
        ((TextView) screen.findViewById(R.id.ed_device_name)).setText("LivingRoomTV");
        save(screen, R.id.save_btn);
        assertEquals(30, prefs.prefs.getInt("movie_limit", 20));
        assertEquals("LivingRoomTV", prefs.getUserAgent());

        // doInBackground runs directly on the test thread. With is_category checked and saved, the
        // first category it loads is "Adult".
        CategoryLoadTask categories = new CategoryLoadTask(context, 1, null);
        assertEquals("1", categories.doInBackground());
        assertEquals("Adult", categories.categories.get(0).name);
    }

    /** With live updates off and a 1-hour window, the launcher's refresh skips the live list. */
    @Test
    public void automationSetsLauncherRefresh() throws Exception {
        // The server has to stay up for the second update run, so it is stopped in the finally
        // block rather than right after loading.
        TestServer server = new TestServer(folder.getRoot(), TestServer.LIVE);
        try {
            server.signIn(context, "demo", "demo123");
            server.loadLiveCatalog(context);
            prefs.markActive(AppConstants.TV_KEY);
            AppStorage store = new AppStorage(context);
            // 7200000 ms is two hours, so the last update date written in the storage's own format
            // lies outside the one-hour window picked below.
            String twoHoursAgo = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 7200000));
            store.editor.putString("update_date", twoHoursAgo).apply();
            // The launcher is only built, never set up, because the task just needs it as its host
            // activity.
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).get();
            // A baseline run before any setting changes; its result "2" is compared with the "1"
            // returned once live updates are off.
            assertEquals("2", new CatalogUpdateTask(launcher, null).doInBackground());

            SettingAutomationActivity screen = Robolectric.buildActivity(SettingAutomationActivity.class).setup().get();
            screen.findViewById(R.id.update_profile).performClick();
            // Position 0 of the hours picker is the one-hour choice, which the screen shows as "1
            // Hours".
            pick(0);
            assertEquals("1 Hours", screen.hoursTextView.getText().toString());
            ((CheckBox) screen.findViewById(R.id.cb_live)).setChecked(false);
            save(screen, R.id.save_btn);
            assertFalse(prefs.prefs.getBoolean("auto_update_live", true));

            // A new channel is added to the server's data, so a run that fetched live streams
            // would see a different list.
            server.server.data.getJSONArray("live_streams").put(new org.json.JSONObject("{\"name\":\"New\",\"stream_id\":\"401\",\"category_id\":\"1\"}"));
            assertEquals("1", new CatalogUpdateTask(launcher, null).doInBackground());
            assertEquals(4, store.getAllSeries().size());
            store.close();
        } finally {
            server.stop();
        }
    }

    /** The picked layout shows in the preview and lays out the multi-screen player. */
    @Test
    public void multiScreenSavesLayout() {
        SettingMultiScreenActivity screen = Robolectric.buildActivity(SettingMultiScreenActivity.class).setup().get();
        screen.findViewById(R.id.select_screen).performClick();
        pick(1);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The layout is stored as soon as the dialog is confirmed, with no save click: position 1
        // gives 2. The default of 5 keeps a missing key from passing.
        assertEquals(2, prefs.prefs.getInt("screen_data", 5));
        assertEquals(R.drawable.ic_screen_3, shadowOf(screen.screenImage.getDrawable()).getCreatedFromResId());
        ((CheckBox) screen.findViewById(R.id.is_screen)).setChecked(false);
        save(screen, R.id.save_btn);
        assertFalse(prefs.prefs.getBoolean("is_screen", true));
        // The player is built only after the multi-screen option was unchecked and saved, and its
        // third screen starts hidden.
        MultipleScreenActivity player = Robolectric.buildActivity(MultipleScreenActivity.class).setup().get();
        assertEquals(View.GONE, player.findViewById(R.id.screen_3).getVisibility());
    }

    /** The checkboxes are saved; each theme button switches to its theme, whose background screens take. */
    @Test
    public void uiSavesOptionsAndTheme() {
        SettingUIActivity screen = Robolectric.buildActivity(SettingUIActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.checkbox_card_title)).setChecked(false);
        save(screen, R.id.btn_save_setting);
        assertFalse(prefs.prefs.getBoolean("ui_card_title", true));
        // This key was never touched and its default here is false, so true shows the save writes
        // every checkbox, not just the changed one.
        assertTrue(prefs.prefs.getBoolean("ui_cast", false));

        int[] buttons = {R.id.theme_button0, R.id.theme_button1, R.id.theme_button2, R.id.theme_button3};
        for (int page : new int[]{3, 2, 0, 1}) {
            // Every step clicks on a freshly built settings screen, yet the first screen's
            // themeEngine sees the new page. The page is therefore stored outside any one
            // activity. The order 3, 2, 0, 1 changes the page at every step and ends on page 1.
            Robolectric.buildActivity(SettingUIActivity.class).setup().get().findViewById(buttons[page]).performClick();
            assertEquals(page, screen.themeEngine.getThemePage());
        }
        NotificationsActivity other = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // Taken after the loop, so this background belongs to theme page 1.
        assertEquals(R.drawable.bg_classic, shadowOf(other.findViewById(R.id.backgroundOverlay).getBackground()).getCreatedFromResId());
    }
}
