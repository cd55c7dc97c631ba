package app.holder;

import android.view.View;

import garrilor.app.activity.SeriesActivity;

/**
 * Carries the screen a loader reports to (DetailsMovieActivity 4, SeriesActivity 6, EPGOneActivity
 * 7, PlayerLiveActivity 9, MovieUIActivity 10); kind 6 also shows SeriesActivity's loading state.
 */
public final class ActivityHolder {

    public final int kind;
    public final Object activity;

    public ActivityHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onLoadStarted() {
        if (kind == 6) {
            SeriesActivity series = (SeriesActivity) activity;
            // The bar shows only while the grid is still empty, so a next page keeps the rows.
            if (series.entries.isEmpty()) {
                series.progressBar.setVisibility(View.VISIBLE);
                series.emptyContainer.setVisibility(View.GONE);
            }
        }
    }
}
