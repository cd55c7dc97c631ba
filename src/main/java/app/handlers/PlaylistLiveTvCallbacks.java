package app.handlers;

import android.os.Handler;

import app.adapter.CategoryAdapter;
import app.dialogs.SortDialog;
import app.dispatch.TaskRunnable;
import garrilor.app.activity.PlaylistLiveTvActivity;

/**
 * Callback implementation for PlaylistLiveTvActivity.
 *
 * Handles category item clicks and the sort dialog's apply action.
 *
 * @see PlaylistLiveTvActivity for main activity implementation
 * @see CategoryAdapter.OnItemClickListener for selection callbacks
 * @see SortDialog for sorting options dialog
 */
public final class PlaylistLiveTvCallbacks implements CategoryAdapter.OnItemClickListener, SortDialog.SortListener {
    /**
     * Receives both the category clicks and the sort dialog's apply action for this activity.
     */
    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvCallbacks(PlaylistLiveTvActivity activity) {
        this.activity = activity;
    }

    /**
     * Callback fired when a list item is selected.
     *
     * @param position the zero-based index of the selected item
     */
    @Override
    public void onItemSelected(int position) {
        // The position is passed to the adapter unchanged, with no range check here.
        this.activity.adapter.select(position);
    }

    @Override
    public void onApply() {
        int orientation = PlaylistLiveTvActivity.ORIENTATION_LANDSCAPE;
        PlaylistLiveTvActivity activity = this.activity;
        // A zero delay still posts to the current thread's looper, so the task runs after this
        // callback returns rather than inside it.
        new Handler().postDelayed(new TaskRunnable(15, activity), 0L);
    }
}
