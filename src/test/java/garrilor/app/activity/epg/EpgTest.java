/*
 * Checks both TV guide screens reached from CategoriesActivity under Robolectric, against a local
 * TestServer serving the stock live catalog. openNews sets is_theme_epg before the categories
 * screen is built, clicks its first row and returns the started intent. Each test builds that
 * intent into EPGOneActivity or EPGTwoActivity. The first guide is laid out and its text gathered
 * with text, since its programmes can only be read from bound rows.
 */
package garrilor.app.activity.epg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import app.api.ApiClient2;
import garrilor.app.TestServer;
import garrilor.app.activity.CategoriesActivity;

/** The TV guide: a live category picked in CategoriesActivity shows its first channel's programmes. */
@RunWith(RobolectricTestRunner.class)
public class EpgTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    TestServer server;
    Context context;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // As Android does at the start, from the manifest: Picasso.get() takes its context from here.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = new TestServer(folder.getRoot(), TestServer.LIVE);
        server.signIn(context, "demo", "demo123");
        server.loadLiveCatalog(context);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Picks News in the categories screen and returns the guide it opens (is_theme_epg chooses which). */
    Intent openNews(int theme) {
        // The value is written before CategoriesActivity is built, so the screen set up after it
        // sees the new theme.
        new ApiClient2(context).editor.putInt("is_theme_epg", theme).apply();
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        TestServer.await(() -> categories.searchAdapter != null);
        TestServer.clickRow(categories.categoryList, 0);
        return shadowOf(categories).getNextStartedActivity();
    }

    @Test
    public void epgOneListsTheProgrammes() {
        Intent intent = openNews(1);
        assertTrue(intent.getComponent().getClassName().endsWith("EPGOneActivity"));
        EPGOneActivity epg = Robolectric.buildActivity(EPGOneActivity.class, intent).setup().get();
        // Two sections are awaited along with the adapter before layout; the laid-out text must
        // then name the channel and two of its programmes.
        TestServer.await(() -> epg.sections.size() == 2 && epg.adapter != null);
        epg.sectionRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        epg.sectionRecyclerView.layout(0, 0, 1280, 4000);
        String shown = text(epg.sectionRecyclerView);
        assertTrue(shown, shown.contains("World News") && shown.contains("Night News") && shown.contains("Evening News"));
    }

    @Test
    public void epgTwoListsTheProgrammes() {
        Intent intent = openNews(2);
        EPGTwoActivity epg = Robolectric.buildActivity(EPGTwoActivity.class, intent).setup().get();
        // The second guide shows its programmes in programmesText, and the test passes once Night
        // News appears there.
        TestServer.await(() -> epg.programmesText.getText().toString().contains("Night News"));
    }

    /**
     * Joins the text of every TextView under view, depth first, with a newline after each. A view
     * that is neither a TextView nor a ViewGroup adds nothing, and a TextView's own children are
     * not visited. For a group holding labels A and B, the result is A, newline, B, newline.
     */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
