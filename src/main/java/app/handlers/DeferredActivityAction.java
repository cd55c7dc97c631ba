/*
 * Runnable that applies a list selection on one of two screens chosen by mode. Mode 0 clears a
 * filter screen, sets its offset from the chosen filter and reloads from page 1. Any other mode
 * asks a playlist screen to select the given position.
 */
package app.handlers;

import garrilor.app.R;
import garrilor.app.activity.FilterActivity;
import garrilor.app.activity.PlaylistMovieActivity;

public final class DeferredActivityAction implements Runnable {

    public final int mode;
    public final BaseActivity activity;
    public final int position;

    public DeferredActivityAction(BaseActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:

                FilterActivity activity2 = (FilterActivity) activity;

                // Previous results are cleared first, so the reload does not mix items from the
                // old filter.
                if (!activity2.results.isEmpty()) {
                    activity2.results.clear();
                }

                // The offset is set by matching both the localized label and a fixed id. On-air
                // with "01" gives 1, popular with "02" gives 2, and top-rated with "03" gives 3.
                // Any other item, or a matching label with a different id, gives 0.
                if (activity2.filterItems.get(position).name.equals(activity2.getString(R.string.tmdb_tv_series_on_air))
                        && activity2.filterItems.get(position).id.equals("01")) {

                    activity2.offset = 0x1;
                } else if (activity2.filterItems.get(position).name.equals(activity2.getString(R.string.tmdb_tv_series_popular)) &&
                        activity2.filterItems.get(position).id.equals("02")) {

                    activity2.offset = 0x2;
                } else if (activity2.filterItems.get(position).name.equals(activity2.getString(R.string.tmdb_tv_series_top_rated)) &&
                        activity2.filterItems.get(position).id.equals("03")) {

                    activity2.offset = 0x3;
                } else {
                    activity2.offset = 0x0;
                }

                // Loading flags and the page counter are reset before loadItems, so the new filter
                // starts at page 1 instead of continuing the previous paging.
                activity2.isLoading = Boolean.FALSE;
                activity2.isDone = Boolean.FALSE;
                activity2.isLoadingMore = Boolean.FALSE;
                activity2.currentPage = 0x1;
                activity2.loadItems();
                break;
            default:
                ((PlaylistMovieActivity) activity).selectItem(position);
                break;
        }

    }
}
