package app.handlers;

import android.view.View;

import app.dialogs.SortDialog;
import garrilor.app.activity.PlaylistLiveTvActivity;

/**
 * Click handler for PlaylistLiveTvActivity.
 *
 * Mode 0 finishes the activity; any other mode opens the sort dialog
 * with {@link PlaylistLiveTvCallbacks} as its listener.
 *
 * @see PlaylistLiveTvActivity for main activity implementation
 * @see SortDialog for sorting options dialog
 * @see PlaylistLiveTvCallbacks for list interaction callbacks
 */
public final class PlaylistLiveTvClickListener implements View.OnClickListener {
    /**
     * Chooses the click action: 0 finishes the activity, any other value opens the sort dialog.
     */
    public final int mode;
    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvClickListener(PlaylistLiveTvActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Handles click events for views in the activity.
     * Routes the click to the action selected by the mode.
     *
     * @param view the view that was clicked
     */
    @Override
    public final void onClick(View view) {
        PlaylistLiveTvActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int orientation = PlaylistLiveTvActivity.ORIENTATION_LANDSCAPE;
                // Mode 0 only closes the activity; nothing else happens on this click.
                activity.finish();
                return;
            }
            default: {
                int orientation = PlaylistLiveTvActivity.ORIENTATION_LANDSCAPE;
                // The dialog is built and not kept; its apply action goes to a new
                // PlaylistLiveTvCallbacks bound to the same activity.
                new SortDialog(activity, 1, new PlaylistLiveTvCallbacks(activity));
                return;
            }
        }
    }
}
