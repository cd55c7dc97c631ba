/*
 * Lists downloaded movies in a six-column grid: onCreate reads the rows once through
 * DatabaseHelper.getDownloads and hands the list to PosterAdapter2 with a dispatcher. It then sets
 * the empty view through onDownloadsChanged. openPlayer starts PlayerDownloadActivity on the local
 * file of the chosen entry. The helper stays open until onDestroy.
 */
package garrilor.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.PosterAdapter2;
import app.api.DatabaseHelper;
import app.dispatch2.ComponentDispatcher;
import app.handlers.BaseActivity;
import app.model.DownloadRequest;
import app.platform.WindowUtils;
import garrilor.app.activity.player.PlayerDownloadActivity;

import garrilor.app.R;

/** The downloaded movies (table download_movie): a click plays one, a long press deletes it. */
public class DownloadActivity extends BaseActivity {
    public static final int defaultFlag = 0;
    public DatabaseHelper dbHelper;
    public ArrayList<DownloadRequest> downloads;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_download;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);
        findViewById(R.id.btnBack).setOnClickListener(view -> finish());
        dbHelper = new DatabaseHelper(this);
        // Read once; the adapter holds this same list, so an entry removed from it is gone from
        // both the grid and the empty-state check.
        downloads = dbHelper.getDownloads();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setAdapter(new PosterAdapter2(this, downloads, new ComponentDispatcher(13, this)));
        // Called with TRUE so the empty view is right from the start, before any change.
        onDownloadsChanged(Boolean.TRUE);
    }

    // Shows the empty view once the list has no download left.
    public final void onDownloadsChanged(Boolean changed) {
        // A null or FALSE argument leaves the empty view unchanged.
        if (Boolean.TRUE.equals(changed)) {
            findViewById(R.id.emptyStateContainer).setVisibility(downloads.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * position indexes downloads and must be within its size.
     */
    public final void openPlayer(int position) {
        Intent intent = new Intent(this, PlayerDownloadActivity.class);
        intent.putExtra("channel_title", downloads.get(position).title);
        // channel_url carries the local file path, not a network URL.
        intent.putExtra("channel_url", downloads.get(position).filePath);
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }
}
