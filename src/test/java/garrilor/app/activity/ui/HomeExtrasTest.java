/*
 * Opens the Christmas and movie home themes against a TestServer that serves the shared
 * HomeThemesTest catalog as a panel. The server is signed in to before each test and stopped after
 * it. The snowfall test writes its preference, then turns it on through the UI settings screen
 * while the home is paused. The poster test watches the static AppConstants.posterItems list that
 * the home fills.
 */
package garrilor.app.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import java.time.Duration;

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

import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.setting.SettingUIActivity;

/** The Christmas theme's snowfall follows its setting; the movie theme shows the panel's posters. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer(folder.getRoot(), HomeThemesTest.DATA);
        server.usePanel(RuntimeEnvironment.getApplication());
        // Registers Picasso's provider so Picasso has a context when the homes load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server.signIn(RuntimeEnvironment.getApplication(), "demo", "demo123");
    }

    @After
    public void tearDown() {
        server.stop();
    }


    @Test
    public void theSnowfallFollowsItsSetting() throws Exception {
        // commit writes the value synchronously, so the home built on the next line reads false.
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", Context.MODE_PRIVATE)
                .edit().putBoolean("switch_snow_fall", false).commit();
        ActivityController<ChristmasUIActivity> home = Robolectric.buildActivity(ChristmasUIActivity.class).setup();
        View snow = home.get().findViewById(R.id.viw_snowfall);
        HomeThemesTest.await(() -> snow.getVisibility() == View.GONE);

        // The home is paused while settings are saved and resumed afterwards. The same view
        // instance then turns visible, so the home applies the setting on resume without
        // rebuilding.
        home.pause();
        SettingUIActivity settings = Robolectric.buildActivity(SettingUIActivity.class).setup().get();
        ((CheckBox) settings.findViewById(R.id.checkbox_snow_fall)).setChecked(true);
        settings.findViewById(R.id.btn_save_setting).performClick();
        home.resume();
        assertEquals(View.VISIBLE, snow.getVisibility());
    }

    @Test
    public void theMovieThemeShowsThePanelsPosters() throws Exception {
        // The list is static and can still hold items from an earlier test, so it is emptied
        // before the await counts on this home to fill it.
        AppConstants.posterItems.clear();
        MovieUIActivity home = Robolectric.buildActivity(MovieUIActivity.class).setup().get();
        HomeThemesTest.await(() -> !AppConstants.posterItems.isEmpty());
        // The panel's relative poster path is joined to the server url.
        assertEquals(server.url + "poster.png", AppConstants.posterItems.get(0).posterImage);
        // The slideshow moves on every 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(1, home.posterIndex);
    }
}
