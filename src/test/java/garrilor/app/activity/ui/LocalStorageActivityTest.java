/*
 * Reaches the local storage screen the way a user does, by picking its entry on the select-player
 * screen in a landscape phone configuration. It checks that a refused video permission leaves the
 * list empty. A small content provider, registered under the media store authority, stands for the
 * device's videos and lists one real sample file. Playing that entry starts PlayerLocalActivity,
 * whose keys seek within the single item and whose resize button cycles the scaling modes.
 */
package garrilor.app.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.adapter.IconListAdapter;
import garrilor.app.R;
import garrilor.app.TestServer;
import garrilor.app.activity.SelectPlayerActivity;
import garrilor.app.activity.player.PlayerLocalActivity;

/** Local storage, chosen on the login-type screen of a phone (a TV offers none): the storage permission, the device's videos, playing one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LocalStorageActivityTest {

    /** The device's media store with one video, a file the test makes. */
    public static final class Videos extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance. The test sets the file before
         * registering it.
         */
        static File video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The row fills the requested columns in order, so it only fits a query for three
            // columns: an id, a name and a path. MatrixCursor rejects a row whose length differs
            // from the projection. Selection and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"7", "holiday.mp4", video.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Any uri opens the same file, read-only.
            return ParcelFileDescriptor.open(video, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Clicks "local storage" on the login-type screen. */
    static LocalStorageActivity openFromSelectPlayer() {
        SelectPlayerActivity select = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        RecyclerView grid = select.findViewById(R.id.device_list);
        IconListAdapter entries = (IconListAdapter) grid.getAdapter();
        int row = 0;
        // Walks the entries until the title matches. If the entry were missing, the index would
        // run past the list and throw.
        while (!select.getString(R.string.player_local).equals(entries.items.get(row).title)) {
            row++;
        }
        TestServer.clickRow(grid, row);
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(LocalStorageActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LocalStorageActivity.class, next).setup().get();
    }

    @Test
    public void refusedPermissionListsNothing() {
        LocalStorageActivity activity = openFromSelectPlayer();
        // The screen asks for the video permission by itself when it opens, since none was granted
        // in this test.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, asked[0]);
        // Request code 1 with a denial gives the toast and an empty adapter, so nothing was
        // queried.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.read_storage_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void aListedVideoPlaysSeeksWithinItselfAndResizes() throws Exception {
        Videos.video = new File(Files.createTempDirectory("videos").toFile(), "holiday.mp4");
        Files.copy(Paths.get("stubs/standin/media/sample.mp4"), Videos.video.toPath());
        // Registered under the media store authority, so the screen's queries on
        // EXTERNAL_CONTENT_URI reach Videos.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        // Granted before the screen opens, so it lists videos straight away without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        LocalStorageActivity activity = openFromSelectPlayer();
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyStateContainer).getVisibility());

        TestServer.clickRow(activity.findViewById(R.id.recyclerView), 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerLocalActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("holiday.mp4", play.getStringExtra("channel_title"));
        // The played uri is the media store's content uri plus the id "7" from the cursor row.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/7", play.getStringExtra("channel_url"));

        ActivityController<PlayerLocalActivity> controller = Robolectric.buildActivity(PlayerLocalActivity.class, play).setup();
        PlayerLocalActivity player = controller.get();
        // The duration stays C.TIME_UNSET until the player has prepared the file, so polling waits
        // for a real length.
        TestServer.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return PlayerLocalActivity.player.getDuration() != C.TIME_UNSET;
        });
        long duration = PlayerLocalActivity.player.getDuration();
        // The keys seek once the controls have hidden, as they do after a while.
        player.playerView.hideController();
        assertTrue(player.onKeyDown(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)));
        // Fast forward stays on the only item, index 0, instead of moving to a next item.
        assertEquals(0, PlayerLocalActivity.player.getCurrentMediaItemIndex());
        // A seek to the end stops just before it.
        assertEquals(duration, PlayerLocalActivity.player.getCurrentPosition(), 1);
        // Left returns to position 0 and stays on item 0, so seeking back goes to the start rather
        // than to a previous item.
        assertTrue(player.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertEquals(0, PlayerLocalActivity.player.getCurrentMediaItemIndex());
        assertEquals(0, PlayerLocalActivity.player.getCurrentPosition());

        // The resize button cycles fill, zoom and fit.
        for (int mode : new int[]{AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM, AspectRatioFrameLayout.RESIZE_MODE_FIT}) {
            // Each click moves to the next mode, in the order fill, zoom, fit.
            player.fullscreenButton.performClick();
            assertEquals(mode, player.playerView.getResizeMode());
        }
        // Destroy runs the activity's teardown at the end of the test.
        controller.destroy();
    }
}
