/*
 * Drives the movie list's sort dialog end to end. A local server with three Drama movies feeds
 * MovieLoadTask2, and MovieActivity then shows those movies. The test picks the reverse-order
 * radio, confirms, checks the movie_order preference and waits for the reversed list. It then
 * cancels a second dialog and waits for the first order again. Every wait goes through
 * TestServer.await, which pumps the main looper for at most 10 s.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.AppStorage;
import app.loader.MovieLoadTask2;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.MovieActivity;
import model.Movie;

/** The sort dialog of a list: the reverse order is stored and the list reloads in it; cancel resets it. */
@RunWith(RobolectricTestRunner.class)
public class SortDialogTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a new list of the names MovieActivity holds, in row order, so each await compares a
     * fresh snapshot.
     */
    static ArrayList<String> names(MovieActivity movies) {
        ArrayList<String> names = new ArrayList<>();
        for (Movie movie : movies.items) {
            names.add(movie.name);
        }
        return names;
    }

    @Test
    public void reverseOrderReloadsTheMovies() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer server = new TestServer(folder.getRoot(), "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\"}],"
                + "\"vod_categories\":[{\"category_id\":\"10\",\"category_name\":\"Drama\"}],"
                + "\"vod_streams\":[{\"name\":\"First\",\"stream_id\":\"501\",\"category_id\":\"10\"},"
                + "{\"name\":\"Second\",\"stream_id\":\"502\",\"category_id\":\"10\"},{\"name\":\"Third\",\"stream_id\":\"503\",\"category_id\":\"10\"}]}");
        try {
            server.signIn(context, "demo", "demo123");
            // Runs the loader on this thread, where "1" is the success code. Because the server
            // stops right after, the activity's three rows can only come from the stored catalog.
            assertEquals("1", new MovieLoadTask2(context, null).doInBackground());
        } finally {
            server.stop();
        }
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class).setup().get();
        TestServer.await(() -> movies.items.size() == 3);
        // The first order is captured as observed, so the test does not depend on how the list
        // sorts by default.
        ArrayList<String> before = names(movies);

        // In this screen the view with id btn_search_clear opens the sort dialog, which is then
        // taken as the latest dialog shown.
        movies.findViewById(R.id.btn_search_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radio_btn8).performClick();
        dialog.findViewById(R.id.sort_ok).performClick();
        assertFalse(dialog.isShowing());
        AppStorage storage = new AppStorage(context);
        // Reading with default false means TRUE can only come from a stored value.
        assertEquals(Boolean.TRUE, storage.preferences.getBoolean("movie_order", false));
        ArrayList<String> reversed = new ArrayList<>(before);
        java.util.Collections.reverse(reversed);
        // The reload happens after the dialog closes, so the names are polled until they equal the
        // reversed copy.
        TestServer.await(() -> names(movies).equals(reversed));

        movies.findViewById(R.id.btn_search_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sort_cancel).performClick();
        // Reading with default true here proves that cancel wrote false, not merely that the key
        // was left unset.
        assertEquals(Boolean.FALSE, storage.preferences.getBoolean("movie_order", true));
        TestServer.await(() -> names(movies).equals(before));
        storage.close();
    }
}
