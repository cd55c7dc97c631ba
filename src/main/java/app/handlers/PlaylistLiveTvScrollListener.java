package app.handlers;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;

import app.dispatch.DispatchRunnable;
import app.widget.EndlessScrollListener;
import garrilor.app.activity.PlaylistLiveTvActivity;

/**
 * Scroll listener for PlaylistLiveTvActivity pagination.
 *
 * Extends EndlessScrollListener to implement endless scrolling functionality
 * in the grid view. Prevents duplicate load requests while already loading.
 *
 * @see PlaylistLiveTvActivity for main activity implementation
 * @see EndlessScrollListener for pagination detection logic
 */
public final class PlaylistLiveTvScrollListener extends EndlessScrollListener {
    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvScrollListener(PlaylistLiveTvActivity activity, GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.activity = activity;
    }

    /**
     * Called when the scroll position reaches near the end of the list.
     * Triggers loading of additional items if not already loading.
     */
    @Override
    public final void onLoadMore() {
        Boolean bool = Boolean.FALSE;
        PlaylistLiveTvActivity activity = this.activity;
        // Loads only when both flags are exactly Boolean.FALSE. A null field counts as busy and
        // blocks the load.
        if (bool.equals(activity.loading) && bool.equals(activity.refreshFlag)) {
            // The flag is set before posting, so further scroll callbacks are rejected until
            // something clears it again.
            activity.refreshFlag = Boolean.TRUE;
            // A zero delay defers the load until after the scroll callback returns.
            new Handler().postDelayed(new DispatchRunnable(13, this), 0L);
        }
    }
}
