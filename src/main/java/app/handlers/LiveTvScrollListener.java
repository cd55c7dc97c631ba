/*
 * Requests the next page of live TV items when the grid nears its end, only when stream type is 0.
 */
package app.handlers;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;

import app.widget.EndlessScrollListener;
import tasks.DelayedTask;
import garrilor.app.activity.LiveTvActivity;

public final class LiveTvScrollListener extends EndlessScrollListener {

    public final LiveTvActivity activity;

    public LiveTvScrollListener(LiveTvActivity activity, GridLayoutManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        if (Boolean.TRUE.equals(activity.streamType == 0)) {
            // Returns if a load or search is already running. Otherwise isSearching is set as a
            // guard, and DelayedTask code 10 is posted with zero delay, so the work runs on a
            // later pass of the looper and not inside the scroll callback.
            if (!Boolean.FALSE.equals(activity.isLoading) || !Boolean.FALSE.equals(activity.isSearching)) {
                return;
            }
            activity.isSearching = Boolean.TRUE;
            new Handler().postDelayed(new DelayedTask(10, this), 0L);
        }
    }
}
