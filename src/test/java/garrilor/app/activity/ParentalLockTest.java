/*
 * Checks under Robolectric that opening a movie or series category with an adult name shows a PIN
 * dialog, and that the category's items load only after the PIN is entered. Setup registers
 * PicassoProvider, starts a TestServer on DATA, signs in and loads both catalogs through
 * MovieLoadTask2 and SeriesLoadTask3, so the screens read the stored lists. unlock finds a
 * category row by name, clicks it, waits for the dialog, checks that the item list is still empty,
 * types the PIN and presses OK. The test then waits for the locked category's single item.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.util.List;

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

import app.loader.MovieLoadTask2;
import app.loader.SeriesLoadTask3;
import garrilor.app.R;
import garrilor.app.TestServer;
import model.Category;

/** A movie or series category with an adult name opens only through the parental PIN prompt. */
@RunWith(RobolectricTestRunner.class)
public class ParentalLockTest {

    /**
     * Two movie categories and two series categories, each holding one entry; "XXX Movies" holds
     * stream 503 and "Adult Series" holds series 703, the items the test expects after unlocking.
     */
    static final String DATA = "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\"}],"
            + "\"vod_categories\":[{\"category_id\":\"10\",\"category_name\":\"Drama\"},{\"category_id\":\"12\",\"category_name\":\"XXX Movies\"}],"
            + "\"vod_streams\":[{\"name\":\"The Long Road\",\"stream_id\":\"501\",\"category_id\":\"10\"},"
            + "{\"name\":\"Late Film\",\"stream_id\":\"503\",\"category_id\":\"12\"}],"
            + "\"series_categories\":[{\"category_id\":\"20\",\"category_name\":\"Mystery\"},{\"category_id\":\"21\",\"category_name\":\"Adult Series\"}],"
            + "\"series\":[{\"name\":\"Hidden Harbour\",\"series_id\":\"701\",\"category_id\":\"20\"},"
            + "{\"name\":\"Night Shift\",\"series_id\":\"703\",\"category_id\":\"21\"}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        // Picasso.get() takes its context from this provider, so it must be set up before any
        // screen loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = new TestServer(folder.getRoot(), DATA);
        server.signIn(context, "demo", "demo123");
        // Both catalogs are loaded before any screen is built, so MovieActivity and SeriesActivity
        // find them already stored.
        TestServer.loadCatalog(callback -> new MovieLoadTask2(context, callback));
        TestServer.loadCatalog(callback -> new SeriesLoadTask3(context, callback));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Clicks the category named name; the PIN prompt must show and hold the list closed until the PIN is typed. */
    void unlock(RecyclerView categoryList, List<Category> categories, String name, List<?> items) {
        int position = 0;
        // Linear search by name with no bound check; a name that is not in the list runs past its
        // end.
        while (!categories.get(position).name.equals(name)) {
            position++;
        }
        TestServer.clickRow(categoryList, position);
        // The dialog appears after the click's work runs, so the test waits until it is both
        // created and showing.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pin = ShadowDialog.getLatestDialog();
        // The list is empty while the prompt is up, so the click alone did not load the locked
        // category.
        assertTrue(items.isEmpty());
        // The PIN field is found in the dialog's own view tree, and "0000" is the PIN this test
        // types.
        TestServer.find(pin.getWindow().getDecorView(), EditText.class, null).setText("0000");
        TestServer.find(pin.getWindow().getDecorView(), Button.class, context.getString(R.string.dialog_ok)).performClick();
        // Pressing OK with the PIN closes the dialog, which must no longer be showing.
        assertFalse(pin.isShowing());
    }

    @Test
    public void lockedMovieAndSeriesCategoriesOpenWithThePin() {
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class).setup().get();
        // The screen opens on a category with one movie before the locked one is clicked.
        TestServer.await(() -> movies.items.size() == 1);
        unlock(movies.categoryList, movies.categories, "XXX Movies", movies.items);
        // After the PIN, the list holds only the locked category's movie, stream 503.
        TestServer.await(() -> movies.items.size() == 1 && movies.items.get(0).streamId.equals("503"));

        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        TestServer.await(() -> series.entries.size() == 1);
        // On the series screen the category list is episodeList, and seriesItems supplies the
        // category names.
        unlock(series.episodeList, series.seriesItems, "Adult Series", series.entries);
        TestServer.await(() -> series.entries.size() == 1 && series.entries.get(0).id.equals("703"));
    }
}
