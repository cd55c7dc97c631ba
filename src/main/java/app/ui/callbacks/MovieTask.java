/*
 * Dialog cancel handler that reloads series or movies on MovieUIActivity.
 */
package app.ui.callbacks;

import app.dialogs.DialogHelper;

import garrilor.app.activity.ui.MovieUIActivity;

public final class MovieTask implements DialogHelper.ClickCallback, DialogHelper.CancelCallback {

    public final int kind;
    public final MovieUIActivity target;

    public MovieTask(MovieUIActivity owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final void onCancel() {
        MovieUIActivity activity = this.target;
        // Kind 0 refreshes series, and any other value refreshes movies, so callers only need to
        // tell 0 apart from the rest.
        switch (kind) {
            case 0:
                int defaultValue = MovieUIActivity.DEFAULT_VALUE;
                activity.refreshSeries();
                return;
            default:
                int defaultValue2 = MovieUIActivity.DEFAULT_VALUE;
                activity.refreshMovies();
        }
    }
}
