/*
 * Robolectric tests that write notifications, a stored login or about settings, then build the
 * matching activity and check what its views show. Notification tests fill the static
 * AppConstants.notifications list before building NotificationsActivity. Profile tests install the
 * test key store and call ApiClient2.saveLogin before ProfileActivity reads the account back. The
 * about test writes two strings through the client's editor. Each activity is built only after its
 * data is written, and the assertions rely on that order.
 */
package garrilor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient2;
import app.model.InfoItem;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.TestKeyStore;
import garrilor.app.TestServer;

/** Notifications, the profile of the signed-in account and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * The application context handed to ApiClient2, so the login and settings it writes reach the
     * activities built afterwards.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Casts the found view to TextView, so an id naming another kind of view fails with a
     * ClassCastException rather than returning text.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list shows the panel's notifications; a row opens its own page. */
    @Test
    public void notificationOpensItsPage() {
        // The list is static and outlives a single test, so it is cleared first; otherwise
        // leftover rows would break the expected count of two.
        AppConstants.notifications.clear();
        AppConstants.notifications.add(new InfoItem("New channels", "News", "Sports", "Two news channels."));
        AppConstants.notifications.add(new InfoItem("Maintenance", "Sunday", "2 h", "The service pauses on Sunday."));
        // setup() drives the activity through create, start and resume, so its recycler view is
        // already filled from the list when the assertions run.
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());

        // Row 1 is the second item added, Maintenance, so the page it opens must carry that item's
        // body text.
        TestServer.clickRow(list.recyclerView, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NotificationsWebActivity.class.getName(), next.getComponent().getClassName());
        // The page is built from the very intent the list started, so whatever extras the row put
        // in it reach NotificationsWebActivity as they would on a device.
        NotificationsWebActivity page = Robolectric.buildActivity(NotificationsWebActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The shadow records the data last passed to loadDataWithBaseURL, which must contain the
        // picked notification's body.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("The service pauses on Sunday."));
    }

    @Test
    public void noNotificationsShowsEmptyState() {
        // With the shared list empty, the recycler view is hidden and the empty container takes
        // its place.
        AppConstants.notifications.clear();
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, list.emptyContainer.getVisibility());
    }

    /** The account a sign-in stored (username through the credential cipher) is read back. */
    @Test
    public void profileShowsStoredAccount() {
        // Installed before saveLogin so the cipher has a key both when the username is stored and
        // when ProfileActivity reads it back.
        TestKeyStore.install();
        // The arguments are positional: "Active" is the status that selects the badge, "Welcome"
        // the message, and the expected "1 / 2" is built from two of the count strings.
        new ApiClient2(context).saveLogin("demo", "demo123", "Welcome", 1, "Active", "1893499200", "0", "1", "", "2",
                false, "", 0, "127.0.0.1", "", "", "http", "", 0, "", "UTC");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("demo", text(profile, R.id.tvusername));
        assertEquals("1 / 2", text(profile, R.id.tvactivecon));
        assertEquals("01-01-2030", text(profile, R.id.tvexpiredate));
        assertEquals("Welcome", text(profile, R.id.tvmsg));
        // An "Active" status shows the badge and hides the spelled-out status text.
        assertEquals(View.VISIBLE, profile.activeBadge.getVisibility());
        assertEquals(View.GONE, profile.statusTextView.getVisibility());
    }

    /** Any other status is spelled out instead of the badge. */
    @Test
    public void profileShowsInactiveStatus() {
        TestKeyStore.install();
        // Status "Expired" with an expiry string of "0": the expected result is the status as text
        // and the expiry shown as Unlimited.
        new ApiClient2(context).saveLogin("demo", "demo123", "", 1, "Expired", "0", "0", "0", "", "1",
                false, "", 0, "127.0.0.1", "", "", "http", "", 0, "", "UTC");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(View.GONE, profile.activeBadge.getVisibility());
        assertEquals("Expired", profile.statusTextView.getText().toString());
        assertEquals("Unlimited", text(profile, R.id.tvexpiredate));
    }

    @Test
    public void aboutShowsAppSettingsAndVersion() {
        // Preferences are written straight through the client's editor. The email is a single
        // space, and the about screen is expected to show it as empty text.
        new ApiClient2(context).editor.putString("app_author", "Garrilor").putString("app_email", " ").apply();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Garrilor", about.authorView.getText().toString());
        assertEquals("", about.emailView.getText().toString());
        assertEquals("1.0.1", about.versionView.getText().toString());
    }
}
