package app.handlers;

import android.os.Handler;

import app.adapter.MovieCardAdapter;
import app.adapter.SelectableListAdapter;
import garrilor.app.activity.PlaylistMovieActivity;

/**
 * Callback implementation for PlaylistMovieActivity list interactions.
 *
 * Mode 0 selects the item in the activity's adapter; any other mode
 * posts a DeferredActivityAction for the selected index.
 *
 * @see PlaylistMovieActivity for main implementation
 * @see SelectableListAdapter for item selection
 * @see MovieCardAdapter for movie item clicks
 */
public final class PlaylistMovieCallbacks implements MovieCardAdapter.OnItemClickListener, SelectableListAdapter.OnItemSelectedListener {
    /**
     * 0 selects the item in the adapter; any other value posts a DeferredActivityAction.
     */
    public final int mode;
    public final PlaylistMovieActivity activity;

    public PlaylistMovieCallbacks(PlaylistMovieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Handles item selection and movie item clicks.
     *
     * @param index Zero-based index of selected item
     */
    @Override
    public final void onItemSelected(int index) {
        PlaylistMovieActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Selects at once on the calling thread, with no range check here.
                activity.adapter.select(index);
                return;
            default: {
                int orientation = PlaylistMovieActivity.ORIENTATION_LANDSCAPE;
                // A zero delay moves the work after this callback returns. The index is passed
                // unchanged.
                new Handler().postDelayed(new DeferredActivityAction(activity, index, 1), 0L);
                return;
            }
        }
    }
}
