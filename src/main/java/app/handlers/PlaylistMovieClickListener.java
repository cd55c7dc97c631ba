package app.handlers;

import app.dialogs.SortDialog;
import android.view.View;

import C1.s1_2;
import garrilor.app.activity.PlaylistMovieActivity;

/**
 * Click handler for PlaylistMovieActivity.
 *
 * Mode 0 finishes the activity; any other mode opens the sort dialog.
 *
 * @see PlaylistMovieActivity for main implementation
 * @see SortDialog for sorting options dialog
 * @see s1_2 for dialog callbacks
 */
public final class PlaylistMovieClickListener implements View.OnClickListener {
    /**
     * 0 finishes the activity; any other value opens the sort dialog.
     */
    public final int mode;
    public final PlaylistMovieActivity activity;

    public PlaylistMovieClickListener(PlaylistMovieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Handles click events for the back button and the sort button.
     *
     * @param view the clicked View
     */
    @Override
    public final void onClick(View view) {
        PlaylistMovieActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int orientation = PlaylistMovieActivity.ORIENTATION_LANDSCAPE;
                // Mode 0 only closes the activity.
                activity.finish();
                return;
            }
            default: {
                int orientation = PlaylistMovieActivity.ORIENTATION_LANDSCAPE;
                // Built and not kept; the apply action is routed through C1.s1_2
                // bound to this activity.
                new SortDialog(activity, 2, new s1_2(14, activity));
                return;
            }
        }
    }
}
