/*
 * Lists the shared notification items vertically on a landscape, full-screen screen, and swaps in
 * a no-content view when there are none. On TV devices the on-screen back button is hidden and the
 * list takes focus; back and home keys are handled here.
 */
package garrilor.app.activity;

import C1.s1_2;
import app.dispatch.RecyclerViewUtils;

import app.ui.click.ViewClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InfoRowAdapter;

import app.handlers.BaseActivity;

import app.platform.AppUtils;
import app.platform.WindowUtils;

import config.AppConstants;

import app.model.InfoItem;

import garrilor.app.R;

import java.util.ArrayList;

public class NotificationsActivity extends BaseActivity {
    /**
     * Zero matches the platform's landscape screen-orientation constant.
     */
    public static final int ORIENTATION_LANDSCAPE = 0;
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_notifications;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ORIENTATION_LANDSCAPE);

        WindowUtils.applyRtlLayout(this);
        WindowUtils.applySecureFlag(this);
        WindowUtils.enterFullscreen(this);

        findViewById(R.id.backgroundOverlay).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.btnBack).setOnClickListener(new ViewClickListener(8, this));

        if(AppUtils.isTv(this)){
            findViewById(R.id.btnBack).setVisibility(View.GONE);
        }

        emptyContainer = findViewById(R.id.emptyStateContainer);

        recyclerView = findViewById(R.id.recyclerView);
        // Orientation 1 is vertical, and false keeps the normal item order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerViewUtils.configure(recyclerView);
        recyclerView.setHasFixedSize(true);

        // The static list is used by reference, not copied, at this point.
        ArrayList<InfoItem> items = AppConstants.notifications;

        // Both branches end in updateEmptyState. When the list is empty, no adapter is attached at
        // all.
        if (items.isEmpty()) {
            updateEmptyState();
        } else {
            InfoRowAdapter adapter = new InfoRowAdapter(items, new s1_2(13, this));
            recyclerView.setAdapter(adapter);
            updateEmptyState();
        }
    }

    /**
     * Re-reads the static list on each call, so the result follows the list's current size.
     * Clearing the container first keeps repeated calls from stacking empty views.
     */
    public final void updateEmptyState() {
        ArrayList<InfoItem> items = AppConstants.notifications;
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root, the layout's own root layout params are not applied when the view
            // is added.
            View emptyView = inflater.inflate(R.layout.fragment_no_content, null);
            // The retry button of the shared empty layout is hidden on this screen.
            emptyView.findViewById(R.id.btnRetry).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (AppUtils.isTv(this)) {
                // Gives D-pad navigation a starting point on TV.
                recyclerView.requestFocus();
            }
        }
    }

    /**
     * Only key-down events are handled. Back and home are consumed, and any other key goes to the
     * superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
