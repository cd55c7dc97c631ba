package app.handlers;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;

import app.dispatch.TaskRunnable;
import app.widget.EndlessScrollListener;
import garrilor.app.activity.SeriesActivity;

/**
 * Scroll listener for pagination in Series Activity.
 * Triggers item load when reaching end of list.
 * Only loads more items while the category type is 0.
 *
 * @see SeriesActivity for main implementation
 * @see EndlessScrollListener for scroll callbacks
 */
public final class SeriesScrollListener extends EndlessScrollListener {
    public final SeriesActivity activity;

    public SeriesScrollListener(SeriesActivity activity, GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.activity = activity;
    }

    /**
     * Called when scroll position reaches near the end of the list.
     * Only loads more items if the category type is 0 and nothing is loading.
     */
    @Override
    public final void onLoadMore() {
        Boolean bool = Boolean.TRUE;
        SeriesActivity activity = this.activity;
        // Equivalent to categoryType == 0. Other category types never load more pages.
        if (bool.equals(Boolean.valueOf(activity.categoryType == 0))) {
            Boolean bool2 = Boolean.FALSE;
            // Here showEmpty acts as the in-flight guard. A null loading or showEmpty blocks the
            // load.
            if (bool2.equals(activity.loading) && bool2.equals(activity.showEmpty)) {
                // Set before posting, so further scroll callbacks are rejected while the request
                // is pending.
                activity.showEmpty = bool;
                // A zero delay runs the load after the scroll callback returns.
                new Handler().postDelayed(new TaskRunnable(18, this), 0L);
            }
        }
    }
}
