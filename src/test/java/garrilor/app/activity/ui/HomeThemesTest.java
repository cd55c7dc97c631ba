/*
 * Signs in through the real sign-in form once per theme and opens whichever home the next intent
 * names. It checks that the home's profile tile starts ProfileActivity. The theme index is written
 * to the is_theme preference before each sign-in. A second test changes the theme page from the UI
 * settings while a home is paused and checks that the home is rebuilt on resume. It also offers
 * shared helpers used by the other home tests: the catalog data and a looper-driven await.
 */
package garrilor.app.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.nemosofts.theme.ThemeEngine;

import java.util.concurrent.TimeUnit;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestKeyStore;
import garrilor.app.TestServer;
import garrilor.app.activity.ProfileActivity;
import garrilor.app.activity.SignInActivity;
import garrilor.app.activity.setting.SettingActivity;
import garrilor.app.activity.setting.SettingUIActivity;

/** The home of each theme opens after sign-in; a theme page change rebuilds the home. */
@RunWith(RobolectricTestRunner.class)
public class HomeThemesTest {

    /** An account and a small catalog: two live channels, a movie, a series and a poster. */
    static final String DATA = "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\","
            + "\"exp_date\":\"1893456000\",\"active_cons\":\"1\",\"allowed_output_formats\":[\"m3u8\",\"ts\"]}],"
            + "\"live_categories\":[{\"category_id\":\"1\",\"category_name\":\"News\"}],"
            + "\"live_streams\":[{\"name\":\"World News\",\"stream_id\":\"101\",\"category_id\":\"1\"},"
            + "{\"name\":\"City News\",\"stream_id\":\"102\",\"category_id\":\"1\"}],"
            + "\"vod_categories\":[{\"category_id\":\"10\",\"category_name\":\"Drama\"}],"
            + "\"vod_streams\":[{\"name\":\"The Film\",\"stream_id\":\"301\",\"category_id\":\"10\"}],"
            + "\"series_categories\":[{\"category_id\":\"20\",\"category_name\":\"Crime\"}],"
            + "\"series\":[{\"name\":\"The Show\",\"series_id\":\"401\",\"category_id\":\"20\"}],"
            + "\"posters\":[\"poster.png\"]}";

    /** The homes by the "is_theme" preference, and the profile tile of each. */
    static final String[] HOMES = {"BlackPantherActivity", "GlossyActivity", "OneUIActivity", "VUIActivity",
            "MovieUIActivity", "HalloweenUIActivity", "ChristmasUIActivity"};
    /**
     * Kept in the same order as HOMES, so one index gives both the home and its profile tile.
     * Glossy and Christmas use their own tile ids.
     */
    static final int[] PROFILE_TILES = {R.id.btn_profile, R.id.settings1, R.id.btn_profile, R.id.btn_profile,
            R.id.btn_profile, R.id.btn_profile, R.id.heder_profile};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    /**
     * The same preference file where the homes keep their session settings, so is_theme written
     * here is read by the sign-in flow.
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);

    @Before
    public void setUp() throws Exception {
        TestKeyStore.install();
        // A new server per test, rooted in that test's temporary folder and serving the catalog
        // above.
        server = new TestServer(folder.getRoot(), DATA);
        server.usePanel(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        // The class named in the intent is loaded by reflection. asSubclass throws if it is not an
        // Activity, and passing the intent gives the activity its extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the main looper and its clock until the condition holds, for at most 10 s. */
    static void await(java.util.function.BooleanSupplier condition) {
        TestServer.await(() -> {
            // Each poll moves the main looper's clock on by 50 ms before checking, so delayed
            // posts and callbacks get to run between checks.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    Intent signIn() {
        SignInActivity form = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The server url goes into the form's port field.
        form.portField.setText(server.url);
        form.usernameField.setText("demo");
        form.passwordField.setText("demo123");
        form.findViewById(R.id.quick_connect).performClick();
        // Returns the intent the form starts after a successful quick connect.
        return TestServer.next(form);
    }

    @Test
    public void eachThemeOpensFromSignInAndItsProfileTileOpensTheProfile() throws Exception {
        for (int theme = 0; theme < HOMES.length; theme++) {
            prefs.edit().putInt("is_theme", theme).commit();
            // Signs in again on every pass because the home chosen depends on is_theme at sign-in
            // time.
            Intent next = signIn();
            assertEquals("garrilor.app.activity.ui." + HOMES[theme], next.getComponent().getClassName());
            Activity home = open(next).get();
            home.findViewById(PROFILE_TILES[theme]).performClick();
            assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aThemePageChangeRebuildsTheHome() throws Exception {
        prefs.edit().putInt("is_theme", 1).commit();
        ActivityController<? extends Activity> home = open(signIn());
        Activity before = home.get();
        home.pause();
        SettingUIActivity themes = Robolectric.buildActivity(SettingUIActivity.class).setup().get();
        themes.findViewById(R.id.theme_button1).performClick();
        // A new ThemeEngine on any context reads page 1, so the click stored the page rather than
        // keeping it in the screen.
        assertEquals(1, new ThemeEngine(themes).getThemePage());
        // The settings screen under it rebuilds itself and leaves the flag for the home.
        Robolectric.buildActivity(SettingActivity.class).setup();
        home.resume();
        // The rebuild is posted, so the controller only returns a new instance after the looper
        // runs.
        await(() -> home.get() != before);
        // The home clears the flag once it has rebuilt, so a later resume does not rebuild it
        // again.
        assertFalse(AppConstants.needsRecreate);
        assertNotSame(before, home.get());
    }
}
