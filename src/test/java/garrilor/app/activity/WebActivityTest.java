/*
 * Checks that the close control of SelectPlayerActivity opens WebActivity on the panel's terms
 * page, shows the page title passed in the intent, and closes on back.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.platform.BaseUrlProvider;
import garrilor.app.R;

/** The terms page, opened from the login-type screen, at the panel set in panel_url. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void termsOfThePanelShowUnderTheirTitleAndBackCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // panel_url is written straight into the preferences and BaseUrlProvider.load reads it, so
        // the page address below is the panel address with /terms.php appended.
        app.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().putString("panel_url", "http://127.0.0.1:8123").apply();
        BaseUrlProvider.load(app);
        SelectPlayerActivity select = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        select.findViewById(R.id.plarer_select_close).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals("http://127.0.0.1:8123/terms.php", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(next.getStringExtra("page_title"), ((TextView) web.findViewById(R.id.web_title)).getText().toString());
        // The title check above would also pass if both values were empty, so the extra must have
        // text.
        assertTrue(next.getStringExtra("page_title").length() > 0);
        web.findViewById(R.id.btnBack).performClick();
        // The back button finishes the activity, which isFinishing shows without driving the
        // lifecycle.
        assertTrue(web.isFinishing());
    }
}
