/*
 * Deferred action on a list position. Mode 0 resets a filter playlist screen, then either reloads
 * it or, when AppUtils.requiresPin accepts the chosen filter's name, shows a DismissibleDialog
 * instead. Any other mode scrolls a ListContainer's list to the position.
 */
package app.handlers;

import app.dialogs.DismissibleDialog;
import C1.Z0_2;
import app.platform.AppUtils;
import garrilor.app.activity.FilterPlaylistActivity;
import widget.ListContainer;

public final class PlaylistItemRunnable implements Runnable {

    public final int mode;
    public final Object activity;
    public final int position;

    public PlaylistItemRunnable(int position, int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                ((ListContainer) activity).listView.scrollToItem(position);
                break;
            case 0:

                FilterPlaylistActivity activity2 = (FilterPlaylistActivity) activity;

                if (!activity2.results.isEmpty()) {
                    activity2.results.clear();
                }

                // Paging state returns to page 1 before either branch, so both the direct load and
                // the dialog path start fresh.
                activity2.isLoading = Boolean.FALSE;
                activity2.isDone = Boolean.FALSE;
                activity2.isLoadingMore = Boolean.FALSE;
                activity2.currentPage = 0x1;

                if (AppUtils.requiresPin(activity2.filterItems.get(position).name)) {
                    // The dialog receives the screen's selectedIndex, not this position, along
                    // with a Z0_2 using code 12.
                    new DismissibleDialog(activity2, activity2.selectedIndex, new Z0_2(12, activity2));
                } else {
                    activity2.loadItems();
                }
                break;
        }
    }
}
