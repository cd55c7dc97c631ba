package app.handlers;

import app.callback.LoadCallback;
import app.loader.CategoryLoadTask;
import garrilor.app.activity.PlaylistLiveTvActivity;

/**
 * Runnable for deferred operations in PlaylistLiveTvActivity.
 *
 * - Mode 0: starts a CategoryLoadTask for the activity
 * - Other modes: reloads the activity's items
 *
 * @see PlaylistLiveTvActivity for activity implementation
 * @see CategoryLoadTask for category loading
 */
public final class PlaylistLiveTvRunnable implements Runnable {
    /**
     * 0 starts a category load; any other value reloads the items.
     */
    public final int mode;
    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvRunnable(PlaylistLiveTvActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlaylistLiveTvActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int orientation = PlaylistLiveTvActivity.ORIENTATION_LANDSCAPE;

                // Starts the AsyncTask with an empty argument array; its callback is built for the
                // same activity.
                new CategoryLoadTask(activity, 4, new LoadCallback(4, activity)).execute(new String[0]);
                return;
            }
            default: {
                int orientation = PlaylistLiveTvActivity.ORIENTATION_LANDSCAPE;
                activity.loadItems();
                return;
            }
        }
    }
}
