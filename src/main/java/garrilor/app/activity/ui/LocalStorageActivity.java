/*
 * Lists the device's videos from MediaStore in a RecyclerView, and a chosen video plays in
 * PlayerLocalActivity. onCreate wires the adapter to the paths list. It then calls
 * checkStoragePermission, which either lets loadVideos run at once or sends a permission request;
 * a grant then arrives in onRequestPermissionsResult, which runs loadVideos. loadVideos refills
 * channels and paths in the same loop, so index i in both lists describes the same video, and then
 * refreshes the adapter and the empty view. A video picked outside the list comes back through
 * onActivityResult and opens the player with its display name and content URI.
 */
package garrilor.app.activity.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.StoragePathAdapter;
import app.dialogs.ToastUtils;
import app.dispatch.DispatchCallback;
import app.dispatch.TaskRunnable;
import app.handlers.ActivityClickHandler;
import app.handlers.BaseActivity;
import app.model.SingleUrlEntry;
import app.platform.AppUtils;
import app.platform.WindowUtils;
import app.ui.click.ActionClickListener;
import model.StoragePathItem;

import garrilor.app.R;
import garrilor.app.activity.player.PlayerLocalActivity;

/**
 * Home of the local-storage login: the device's videos (MediaStore), once the storage permission
 * is granted. A row or a picked video plays in PlayerLocalActivity.
 */
public class LocalStorageActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    /** Title and content URL of each video, in the order of paths. */
    public final ArrayList<SingleUrlEntry> channels = new ArrayList<>();
    /**
     * Each entry holds the video's file path (the DATA column) as both of its values. The adapter
     * reads this list, so loadVideos clears and refills it in place and then notifies the adapter.
     */
    public final ArrayList<StoragePathItem> paths = new ArrayList<>();
    public StoragePathAdapter adapter;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_local_storage;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        findViewById(R.id.backgroundOverlay).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.add_media_btn).setOnClickListener(new ActivityClickHandler(18, this));
        findViewById(R.id.changePlayer).setOnClickListener(new ActionClickListener(17, this));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoragePathAdapter(paths, new DispatchCallback(15, this));
        recyclerView.setAdapter(adapter);
        // When the permission is missing, the request has already been sent by this call, and
        // loading waits for onRequestPermissionsResult.
        if (Boolean.TRUE.equals(checkStoragePermission(1))) {
            loadVideos();
        }
        // new Handler() takes the looper of the thread running onCreate, the main thread, so
        // TaskRunnable 21 runs once on it 600 ms later.
        new Handler().postDelayed(new TaskRunnable(21, this), 600);
    }

    /**
     * True when the permission to read videos is granted; otherwise asks for it under requestCode
     * and returns false.
     */
    public final Boolean checkStoragePermission(int requestCode) {
        // From API 33 on, media reads need the video-specific permission; older versions ask for
        // the general storage read permission instead.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.READ_EXTERNAL_STORAGE";
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The user's answer arrives later in onRequestPermissionsResult, carrying the same
        // requestCode.
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        return false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission is ever requested, and the
        // request code is not compared. An interrupted request delivers an empty grantResults,
        // which falls to the denied toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        } else {
            ToastUtils.show(this, getString(R.string.read_storage_denied), Toast.LENGTH_SHORT);
        }
    }

    /** Lists the device's videos, newest first; the empty view shows when there is none. */
    public final void loadVideos() {
        // Both lists are cleared together so that a second load, for example after a later grant,
        // adds no duplicate rows and keeps the two lists index-aligned.
        channels.clear();
        paths.clear();
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Columns are read back by position: 0 is the row id, 1 the display name, 2 the file path.
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA};
        // try-with-resources closes the cursor. A null cursor is allowed here: the loop condition
        // adds nothing and closing is skipped.
        try (Cursor cursor = getContentResolver().query(videos, columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                channels.add(new SingleUrlEntry(id, Uri.withAppendedPath(videos, id).toString(), cursor.getString(1)));
                paths.add(new StoragePathItem(cursor.getString(2), cursor.getString(2)));
            }
        }
        adapter.notifyDataSetChanged();
        findViewById(R.id.emptyStateContainer).setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A video picked by ActivityClickHandler 18 (request code 12) plays like a listed one. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled pick, or a result without a URI is ignored.
        if (requestCode != 12 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The last path segment is the fallback title for when the provider reports no display
        // name.
        String title = uri.getLastPathSegment();
        // OpenableColumns.DISPLAY_NAME is the standard name column for openable content URIs, so
        // the title lookup also works for videos picked through other providers.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                title = cursor.getString(0);
            }
        }
        Intent intent = new Intent(this, PlayerLocalActivity.class);
        intent.putExtra("channel_title", title);
        intent.putExtra("channel_url", uri.toString());
        startActivity(intent);
    }
}
