package handlers;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;

import app.dispatch.TaskRunnable4;
import app.widget.EndlessScrollListener;
import garrilor.app.activity.MovieActivity;

/** Requests MovieActivity's next page when its grid reaches the end (category lists only). */
public final class MovieScrollListener extends EndlessScrollListener {

    public final MovieActivity activity;

    public MovieScrollListener(MovieActivity activity, GridLayoutManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // isSearching is raised before posting, so repeated end events queue just one page.
        if (activity.streamType == 0 && Boolean.FALSE.equals(activity.isLoading) && Boolean.FALSE.equals(activity.isSearching)) {
            activity.isSearching = Boolean.TRUE;
            new Handler().postDelayed(new TaskRunnable4(9, this), 0L);
        }
    }
}
