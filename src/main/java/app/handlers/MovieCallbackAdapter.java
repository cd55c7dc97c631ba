/*
 * Bridges two callbacks to the movie screen: an item selection passes its position to
 * apiClient.select, and the dialog action calls fetchMovies.
 */
package app.handlers;

import app.adapter.MovieCardAdapter;
import app.dialogs.DismissibleDialog;
import garrilor.app.activity.MovieActivity;

public final class MovieCallbackAdapter implements MovieCardAdapter.OnItemClickListener, DismissibleDialog.Listener {

    public final MovieActivity activity;

    public MovieCallbackAdapter(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.apiClient.select(position);
    }

    @Override
    public void onAction() {
        activity.fetchMovies();
    }
}
