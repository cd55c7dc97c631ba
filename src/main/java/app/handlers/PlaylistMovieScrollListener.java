package app.handlers;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;

import tasks.DelayedTask;
import app.widget.EndlessScrollListener;
import garrilor.app.activity.PlaylistMovieActivity;

/**
 * Scroll listener for PlaylistMovieActivity pagination.
 *
 * Loads additional movies when scrolling near the end of the list.
 *
 * @see PlaylistMovieActivity for main implementation
 * @see EndlessScrollListener for scroll handling
 */
public final class PlaylistMovieScrollListener extends EndlessScrollListener {
    public final PlaylistMovieActivity activity;

    public PlaylistMovieScrollListener(PlaylistMovieActivity activity, GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.activity = activity;
    }

    /**
     * Triggers pagination when reaching end of scroll.
     */
    @Override
    public final void onLoadMore() {
        Boolean bool = Boolean.FALSE;
        PlaylistMovieActivity activity = this.activity;
        // Loads only when both flags are exactly Boolean.FALSE; a null field blocks the load.
        if (bool.equals(activity.loading) && bool.equals(activity.refreshFlag)) {
            // Set before posting, so repeated scroll callbacks do not queue duplicate loads.
            activity.refreshFlag = Boolean.TRUE;
            new Handler().postDelayed(new DelayedTask(12, this), 0L);
        }
    }
}
